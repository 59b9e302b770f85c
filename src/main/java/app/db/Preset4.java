/*
 * Holds one shared WorkDatabaseMigration, listed fourth in PresetRegistry's migration array.
 */
package app.db;

import work.db.WorkDatabaseMigration;

public abstract class Preset4 {

    public static final WorkDatabaseMigration MIGRATION = new WorkDatabaseMigration(4, 5, 10);
}
