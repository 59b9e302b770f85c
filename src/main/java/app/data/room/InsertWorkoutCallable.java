package app.data.room;

import androidx.room.RoomDatabase;

import app.database.DatabaseWorkout;

import java.util.concurrent.Callable;

/**
 * Inserts one workout and returns the new row id boxed as a Long.
 */
public final class InsertWorkoutCallable implements Callable {
  public final WorkoutDaoImpl dao;

  public final DatabaseWorkout.Entity workout;

  public InsertWorkoutCallable(final WorkoutDaoImpl dao,
      final DatabaseWorkout.Entity workout) {
    this.dao=dao;
    this.workout=workout;
  }

  @Override
  public Object call() {
    final RoomDatabase __db = dao.db;
    Object _output = null;
    __db.beginTransaction();
    try {
      final WorkoutInsertAdapter __adapter = dao.insertAdapter;
      // insertAndReturnId binds, runs and hands the statement back; its row id is returned.
      final long __rowId = __adapter.insertAndReturnId(workout);
      _output = __rowId;
      // Reached only after a successful insert. __db.endTransaction() runs either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _output;
  }
}
