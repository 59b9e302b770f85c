package app.data.room;

import android.database.Cursor;

import androidx.datastore.preferences.protobuf.x0_2;

import X2.K_2;
import X2.Q_2;

import app.compat.CompatUtils;
import app.database.DatabaseWorkout;
import app.util.LongMap;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Returns the first matching workout with its exercises, or null when the query has no rows.
 */
public final class WorkoutByIdCallable implements Callable {
  public final WorkoutDaoImpl dao;

  public final Q_2 statement;

  public WorkoutByIdCallable(final WorkoutDaoImpl dao,
      final Q_2 statement) {
    this.dao=dao;
    this.statement=statement;
  }

  @Override
  public Object call() {
    final K_2 __db = dao.db;
    // __db.o() is reached on an empty result too. __db.f() runs on every path.
    __db.c();
    try {
      Object _output = null;
      final Cursor __cursor = CompatUtils.queryWithCopiedWindow(__db, statement, true);
      try {
        final int __idIndex = x0_2.H(__cursor, "id");
        final int __presetIdIndex = x0_2.H(__cursor, "preset_id");
        final int __nameIndex = x0_2.H(__cursor, "name");
        final int __dateIndex = x0_2.H(__cursor, "date");
        final int __startTimeIndex = x0_2.H(__cursor, "start_time");
        final int __noteIndex = x0_2.H(__cursor, "note");
        final int __moodIndex = x0_2.H(__cursor, "mood");
        final int __braveTiaIdIndex = x0_2.H(__cursor, "featured_workout_id");
        final int __importedIndex = x0_2.H(__cursor, "imported");
        // The first pass still covers every row, although only the first row becomes a result.
        final LongMap __map = new LongMap();
        while(__cursor.moveToNext ()) {
          final long __key = __cursor.getLong(__idIndex);
          if(!__map.containsKey(__key)) {
            final ArrayList __exercises = new ArrayList();
            __map.put(__key, __exercises);
          }
        }
        __cursor.moveToPosition((-1));
        dao.loadExercises(__map);
        // Only the first row is built. _output stays null when there are no rows.
        if (__cursor.moveToFirst ()) {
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
          // Any nonzero imported value reads as true.
          __tmpImported = __tmp != 0;
          final DatabaseWorkout.Entity __entity = new DatabaseWorkout.Entity(__tmpId,__tmpPresetId,__tmpName,__tmpDate,__tmpStartTime,__tmpNote,__tmpMood,__tmpBraveTiaId,__tmpImported);
          final long __relationKey = __cursor.getLong(__idIndex);
          final ArrayList __relation = (ArrayList)__map.get(__relationKey);
          _item = new DatabaseWorkout(__entity,__relation);
          _output = _item;
        }
        __db.o();
      } finally {
        __cursor.close();
        // statement.m() runs at the end of every call, after the cursor is closed.
        statement.m();
      }
      return _output;
    } finally {
      __db.f();
    }
  }
}
