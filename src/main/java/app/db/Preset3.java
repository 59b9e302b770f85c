/*
 * Holds one shared WorkDatabaseMigration, listed third in PresetRegistry's migration array.
 */
package app.db;

import work.db.WorkDatabaseMigration;

public abstract class Preset3 {

    public static final WorkDatabaseMigration MIGRATION = new WorkDatabaseMigration(3, 4, 9);
}
