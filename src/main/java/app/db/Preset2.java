/*
 * Holds one shared WorkDatabaseMigration, listed second in PresetRegistry's migration array.
 */
package app.db;

import work.db.WorkDatabaseMigration;

public abstract class Preset2 {

    public static final WorkDatabaseMigration MIGRATION = new WorkDatabaseMigration(2, 3, 8);
}
