/*
 * Reads the single date column of every row into a list of Longs for the dates flow, presizing the
 * list with the cursor's row count. It opens no transaction. The statement is released only in
 * finalize, because the flow re-runs it on each table change.
 */
package app.data.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkoutDatesCallable implements Callable {
  public final WorkoutDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public WorkoutDatesCallable(final WorkoutDaoImpl dao,
      final RoomSQLiteQuery statement) {
    this.dao=dao;
    this.statement=statement;
  }

  @Override
  public Object call() {
    final Cursor __cursor = androidx.room.util.DBUtil.query(dao.db, statement, false);
    try {
      final ArrayList __result = new ArrayList(__cursor.getCount());
      while(__cursor.moveToNext ()) {
        final Long _item;
        _item = __cursor.getLong(0);
        __result.add(_item);
      }
      return __result;
    } finally {
      __cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.release();
  }
}
