/*
 * Binds a DatabaseWorkout.Entity to an insert-or-replace statement on workouts, with one parameter
 * per column in the order of the column list. A null name or note becomes SQL NULL, and imported
 * becomes 1 or 0.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.database.DatabaseWorkout;
import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkoutInsertAdapter extends EntityInsertionAdapter<Object> {
  @Override
  @NonNull
  protected String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id, while any other
    // id, such as 7, replaces the existing row with id 7.
    return "INSERT OR REPLACE INTO `workouts` (`id`,`preset_id`,`name`,`date`,`start_time`,`note`,`mood`,`featured_workout_id`,`imported`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement, final Object variable) {
    final DatabaseWorkout.Entity value = (DatabaseWorkout.Entity) variable;
    statement.bindLong(1, value.getId());
    statement.bindLong(2, value.getPresetId());
    if(value.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getName());
    }
    statement.bindLong(4, value.getDate());
    statement.bindLong(5, value.getStartTime());
    if(value.getNote() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getNote());
    }
    statement.bindLong(7, value.getMoodValue());
    statement.bindLong(8, value.getBraveTiaId());
    final int tmp_1 = (value.getImported()) ? 1 : 0;
    statement.bindLong(9, tmp_1);
  }

  public WorkoutInsertAdapter(RoomDatabase db) {
    super(db);
  }
}
