/*
 * Loads every workout of one preset, each with its exercises, as a one-shot read. Within one
 * transaction it walks the cursor once to map each distinct workout id to an empty list, and
 * WorkoutDaoImpl.loadExercises fills those lists. It then rewinds and builds one DatabaseWorkout
 * per row from the row and its list. The statement is released when the read finishes, whether it
 * returns or throws.
 */
package app.data.room;

import android.database.Cursor;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database.DatabaseWorkout;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkoutsByPresetCallable implements Callable {
  public final WorkoutDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public WorkoutsByPresetCallable(final WorkoutDaoImpl dao,
      final RoomSQLiteQuery statement) {
    this.dao=dao;
    this.statement=statement;
  }

  @Override
  public Object call() {
    final RoomDatabase __db = dao.db;
    // __db.setTransactionSuccessful() is reached only after every row is built, so an exception while reading skips it.
    // __db.endTransaction() runs on every path.
    __db.beginTransaction();
    try {
      Object _output = null;
      final Cursor __cursor = androidx.room.util.DBUtil.query(__db, statement, true);
      try {
        // Columns are found by name because the query is SELECT *; if one is missing this throws,
        // and the statement is still released.
        final int __idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "id");
        final int __presetIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "preset_id");
        final int __nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "name");
        final int __dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "date");
        final int __startTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "start_time");
        final int __noteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "note");
        final int __moodIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "mood");
        final int __braveTiaIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "featured_workout_id");
        final int __importedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "imported");
        final LongSparseArray __map = new LongSparseArray();
        while(__cursor.moveToNext ()) {
          final long __key = __cursor.getLong(__idIndex);
          // Only the first occurrence of an id creates a list.
          if(!__map.containsKey(__key)) {
            final ArrayList __exercises = new ArrayList();
            __map.put(__key, __exercises);
          }
        }
        // The key pass ended after the last row; rewinding lets the second loop start again from
        // the first row.
        __cursor.moveToPosition((-1));
        // Exercises are read in the same transaction as the workouts, so both come from one
        // database state.
        dao.loadExercises(__map);
        // Each row gives one workout, so the row count is the exact final size; an empty result
        // gives an empty list, not null.
        final ArrayList __result = new ArrayList(__cursor.getCount());
        while(__cursor.moveToNext ()) {
          final DatabaseWorkout _item;
          final long __tmpId;
          __tmpId = __cursor.getLong(__idIndex);
          final long __tmpPresetId;
          __tmpPresetId = __cursor.getLong(__presetIdIndex);
          final String __tmpName;
          if(__cursor.isNull(__nameIndex)) {
            __tmpName = null;
          } else {
            __tmpName = __cursor.getString(__nameIndex);
          }
          final long __tmpDate;
          __tmpDate = __cursor.getLong(__dateIndex);
          final long __tmpStartTime;
          __tmpStartTime = __cursor.getLong(__startTimeIndex);
          final String __tmpNote;
          if(__cursor.isNull(__noteIndex)) {
            __tmpNote = null;
          } else {
            __tmpNote = __cursor.getString(__noteIndex);
          }
          final int __tmpMood;
          __tmpMood = __cursor.getInt(__moodIndex);
          final int __tmpBraveTiaId;
          __tmpBraveTiaId = __cursor.getInt(__braveTiaIdIndex);
          final boolean __tmpImported;
          final int __tmp;
          __tmp = __cursor.getInt(__importedIndex);
          // A stored 0 reads as false, and any other integer, such as 1, reads as true.
          __tmpImported = __tmp != 0;
          final DatabaseWorkout.Entity __entity = new DatabaseWorkout.Entity(__tmpId,__tmpPresetId,__tmpName,__tmpDate,__tmpStartTime,__tmpNote,__tmpMood,__tmpBraveTiaId,__tmpImported);
          final long __relationKey = __cursor.getLong(__idIndex);
          // Never null: every id in this cursor received a list in the first pass.
          final ArrayList __relation = (ArrayList)__map.get(__relationKey);
          _item = new DatabaseWorkout(__entity,__relation);
          __result.add(_item);
        }
        __db.setTransactionSuccessful();
        _output = __result;
      } finally {
        __cursor.close();
        // Unlike the flow-backed callables, this one runs once, so the statement can go back to
        // Room's pool here.
        statement.release();
      }
      return _output;
    } finally {
      __db.endTransaction();
    }
  }
}
