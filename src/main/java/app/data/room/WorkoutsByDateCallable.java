/*
 * Builds the list of workouts for one date, each with its exercises, every time the date flow
 * runs. Inside one transaction it first walks the cursor to give each distinct workout id an empty
 * list in a LongSparseArray, and WorkoutDaoImpl.loadExercises fills those lists. It then rewinds
 * and turns each row into a DatabaseWorkout paired with its list. The statement stays bound across
 * runs and is released only in finalize.
 */
package app.data.room;

import android.database.Cursor;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.database.DatabaseWorkout;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkoutsByDateCallable implements Callable {
  public final WorkoutDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public WorkoutsByDateCallable(final WorkoutDaoImpl dao,
      final RoomSQLiteQuery statement) {
    this.dao=dao;
    this.statement=statement;
  }

  @Override
  public Object call() {
    final RoomDatabase __db = dao.db;
    // __db.setTransactionSuccessful() is reached only after every row is built. __db.endTransaction() runs on every path, including
    // after an exception.
    __db.beginTransaction();
    try {
      Object _output = null;
      final Cursor __cursor = androidx.room.util.DBUtil.query(__db, statement, true);
      try {
        // Columns are looked up by name since the query selects *; a missing column throws before
        // any row is read.
        final int __idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "id");
        final int __presetIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "preset_id");
        final int __nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "name");
        final int __dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "date");
        final int __startTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "start_time");
        final int __noteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "note");
        final int __moodIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "mood");
        final int __braveTiaIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "featured_workout_id");
        final int __importedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(__cursor, "imported");
        final LongSparseArray __tmpMapOfWorkoutExercises = new LongSparseArray();
        while(__cursor.moveToNext ()) {
          final long __key = __cursor.getLong(__idIndex);
          // Rows with the same id share one list, so each workout's exercises are loaded once.
          if(!__tmpMapOfWorkoutExercises.containsKey(__key)) {
            final ArrayList __exercises = new ArrayList();
            __tmpMapOfWorkoutExercises.put(__key, __exercises);
          }
        }
        // Rewind to before the first row so the building loop below visits every row again.
        __cursor.moveToPosition((-1));
        // Runs inside the same transaction, so workouts and exercises are read from one database
        // state.
        dao.loadExercises(__tmpMapOfWorkoutExercises);
        // Presized with the row count, since each row yields exactly one workout.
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
          // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
          __tmpImported = __tmp != 0;
          final DatabaseWorkout.Entity _tmpEntity;
          _tmpEntity = new DatabaseWorkout.Entity(__tmpId,__tmpPresetId,__tmpName,__tmpDate,__tmpStartTime,__tmpNote,__tmpMood,__tmpBraveTiaId,__tmpImported);
          final long __relationKey = __cursor.getLong(__idIndex);
          // Not null: the first pass put a list under every id this cursor holds.
          final ArrayList __relation = (ArrayList)__tmpMapOfWorkoutExercises.get(__relationKey);
          _item = new DatabaseWorkout(_tmpEntity,__relation);
          __result.add(_item);
        }
        __db.setTransactionSuccessful();
        _output = __result;
      } finally {
        __cursor.close();
      }
      return _output;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void finalize() {
    // Released here and not in call, because the flow re-runs the same bound statement on every
    // table change.
    statement.release();
  }
}
