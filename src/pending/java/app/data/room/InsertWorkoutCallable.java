package app.data.room;

import X2.K_2;

import app.database.DatabaseWorkout;
import database.Statement;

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
    final K_2 __db = dao.db;
    Object _output = null;
    __db.c();
    try {
      final WorkoutInsertAdapter __adapter = dao.insertAdapter;
      final Statement __stmt = __adapter.a();
      final long __rowId;
      try {
        __adapter.d(__stmt, workout);
        __rowId = __stmt.executeInsert();
      } finally {
        // Hands the statement back through __adapter.c even when binding or the insert throws.
        __adapter.c(__stmt);
      }
      _output = __rowId;
      // Reached only after a successful insert. __db.f() runs either way.
      __db.o();
    } finally {
      __db.f();
    }
    return _output;
  }
}
