/*
 * Gathers the five shared migrations, Preset1 to Preset4 and then PresetFactory's, into one array
 * built once in the static initializer.
 */
package app.db;

import androidx.room.migration.Migration;

public abstract class PresetRegistry {

    public static final Migration[] MIGRATIONS;

    static {
        ImportedColumnMigration migration = PresetFactory.getMigration();
        MIGRATIONS = new Migration[]{Preset1.MIGRATION, Preset2.MIGRATION, Preset3.MIGRATION, Preset4.MIGRATION, migration};
    }
}
