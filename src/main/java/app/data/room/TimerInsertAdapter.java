/*
 * Insert-or-replace statement for one timer entity; bind fills the eight placeholders in the order
 * of the column list.
 */
package app.data.room;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.DatabaseTimerModel;

public final class TimerInsertAdapter extends EntityInsertionAdapter<Object> {
    public TimerInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected final String createQuery() {
        // Unlike the preset insert there is no nullif, so an id of 0 is stored as 0 and, like any
        // existing id, replaces the row already holding it.
        return "INSERT OR REPLACE INTO `timer` (`id`,`elapsed_time`,`last_start_time`,`state`,`prepare_duration`,`preset_id`,`start_time`,`featured_workout_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        DatabaseTimerModel.Entity timerEntity = (DatabaseTimerModel.Entity) entity;
        statement.bindLong(1, timerEntity.getId());
        statement.bindLong(2, timerEntity.getElapsedTime());
        statement.bindLong(3, timerEntity.getLastStartTime());
        // Every column, the state included, is bound with bindLong, so each value the entity
        // supplies must be a whole number.
        statement.bindLong(4, timerEntity.getStateValue());
        statement.bindLong(5, timerEntity.getPrepareDuration());
        statement.bindLong(6, timerEntity.getPresetId());
        statement.bindLong(7, timerEntity.getStartTime());
        statement.bindLong(8, timerEntity.getBraveTiaId());
    }
}
