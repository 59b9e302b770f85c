/*
 * Inserts exercise rows into one of three tables, picked by the kind fixed at construction.
 * createQuery gives that table's INSERT OR REPLACE statement, and bind casts the entity to the
 * matching row class and passes its eight values to bindRow in the statement's column order. Any
 * kind other than 4 or 5 is treated as workout_exercises.
 */
package app.room.adapters;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DatabasePresetExercise;
import app.database.DatabaseTimerExercise;
import app.database.DatabaseWorkoutExercise;

/**
 * Inserts the exercise rows of one table, chosen by kind: 4 preset_exercises, 5 timer_exercises,
 * 6 workout_exercises. An id of 0 lets SQLite assign one.
 */
public final class SharedStatementAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Kind picks both the query and the cast in bind, so both switches must keep the same cases;
     * an entity of another class than its kind expects fails with ClassCastException.
     */
    public final int kind;

    public SharedStatementAdapter(@NonNull RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @NonNull
    @Override
    protected String createQuery() {
        switch (kind) {
            case 4:
                // Because of OR REPLACE, a row whose id or other unique key already exists is
                // overwritten instead of failing the insert.
                return "INSERT OR REPLACE INTO `preset_exercises` (`id`,`preset_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `timer_exercises` (`id`,`timer_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `workout_exercises` (`id`,`workout_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 4: {
                DatabasePresetExercise exercise = (DatabasePresetExercise) entity;
                bindRow(statement, exercise.getId(), exercise.getPresetId(), exercise.getOrderIndex(), exercise.getName(), exercise.getSets(), exercise.getWorkDuration(), exercise.getRestDuration(), exercise.getLastRestDuration());
                return;
            }
            case 5: {
                DatabaseTimerExercise exercise = (DatabaseTimerExercise) entity;
                bindRow(statement, exercise.getId(), exercise.getTimerId(), exercise.getOrderIndex(), exercise.getName(), exercise.getSets(), exercise.getWorkDuration(), exercise.getRestDuration(), exercise.getLastRestDuration());
                return;
            }
            default: {
                DatabaseWorkoutExercise exercise = (DatabaseWorkoutExercise) entity;
                bindRow(statement, exercise.getId(), exercise.getWorkoutId(), exercise.getOrderIndex(), exercise.getName(), exercise.getSets(), exercise.getWorkDuration(), exercise.getRestDuration(), exercise.getLastRestDuration());
            }
        }
    }

    /**
     * These parameters follow the column list shared by all three queries: id, parent id,
     * order_index, name, sets, then the three durations. A new column has to go into every query
     * and here at the same position.
     */
    private static void bindRow(SupportSQLiteStatement statement, long id, long parentId, int orderIndex, String name, int sets, long workDuration, long restDuration, long lastRestDuration) {
        statement.bindLong(1, id);
        statement.bindLong(2, parentId);
        statement.bindLong(3, orderIndex);
        statement.bindString(4, name);
        statement.bindLong(5, sets);
        statement.bindLong(6, workDuration);
        statement.bindLong(7, restDuration);
        statement.bindLong(8, lastRestDuration);
    }
}
