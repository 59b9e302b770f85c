/*
 * Holds one shared WorkDatabaseMigration, listed first in PresetRegistry's migration array.
 */
package app.db;

import work.db.WorkDatabaseMigration;

public abstract class Preset1 {

    public static final WorkDatabaseMigration MIGRATION = new WorkDatabaseMigration(1, 2, 7);
}
