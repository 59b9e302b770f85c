/*
 * Room migration that adds an imported integer column, defaulting to 0, to both the presets and
 * workouts tables.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ImportedColumnMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(
        db: SupportSQLiteDatabase,
    ) {
        // SQLite needs the DEFAULT to add a NOT NULL column, so existing rows get 0.
        db.execSQL(
            "ALTER TABLE presets ADD COLUMN imported INTEGER NOT NULL DEFAULT 0",
        )
        db.execSQL(
            "ALTER TABLE workouts ADD COLUMN imported INTEGER NOT NULL DEFAULT 0",
        )
    }
}
