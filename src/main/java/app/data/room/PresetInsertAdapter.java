/*
 * Insert statement for one preset entity, used through PresetDao.insertAdapter; bind fills the
 * four placeholders in the column order of createQuery.
 */
package app.data.room;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.DatabasePreset;

public final class PresetInsertAdapter extends EntityInsertionAdapter<Object> {
    public PresetInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected final String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than 0; any other id, say 5, replaces an
        // existing row 5 through OR REPLACE.
        return "INSERT OR REPLACE INTO `presets` (`id`,`name`,`created_in_constructor`,`imported`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected final void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        DatabasePreset.Entity presetEntity = (DatabasePreset.Entity) entity;
        statement.bindLong(1, presetEntity.getId());
        statement.bindString(2, presetEntity.getName());
        // Booleans are stored as 1 or 0, and the query callables read them back with != 0.
        statement.bindLong(3, (long) (presetEntity.getCreatedInConstructor() ? 1 : 0));
        statement.bindLong(4, (long) (presetEntity.getImported() ? 1 : 0));
    }
}
