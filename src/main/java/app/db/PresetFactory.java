/*
 * Holds one shared ImportedColumnMigration, returned by the getter that PresetRegistry calls.
 */
package app.db;

public abstract class PresetFactory {

    public static final ImportedColumnMigration MIGRATION = new ImportedColumnMigration(5, 6);

    public static final ImportedColumnMigration getMigration() {
        return MIGRATION;
    }
}
