/*
 * Room data access for workouts and their exercises. One-shot reads bind a query, attach a
 * CancellationSignal and hand a callable to CoroutinesRoom.execute. Observable reads return Flows
 * from CoroutinesRoom.createFlow that re-run when a listed table changes. Writes go through the
 * adapters made in the constructor, and the multi-step saves inherited from ItemBatchProcessor are
 * each wrapped in one transaction. The read callables call loadExercises after collecting workout
 * ids into a LongSparseArray of empty lists.
 */
package app.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import app.database.DatabaseWorkout;
import app.database.DatabaseWorkoutExercise;
import app.room.adapters.SharedDeleteAdapter;
import app.room.adapters.SharedStatementAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutDaoImpl extends ItemBatchProcessor {
  public final RoomDatabase db;

  public final WorkoutInsertAdapter insertAdapter;

  public final SharedStatementAdapter exerciseAdapter;

  public final SharedDeleteAdapter deleteAdapter;

  public WorkoutDaoImpl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new WorkoutInsertAdapter(__db);
    this.exerciseAdapter = new SharedStatementAdapter(__db, 6);
    this.deleteAdapter = new SharedDeleteAdapter(__db, 13);
  }

  @Override
  public Object fetchTimestamp(long timestamp, Continuation continuation) {
    // The parameter named timestamp is the id of the workout to delete.
    DeleteCallable deleteCallable = new DeleteCallable(WorkoutDaoImpl.this, timestamp, 1);
    // true runs the delete in a transaction; the result reaches the continuation when the write
    // ends.
    return CoroutinesRoom.execute(db, true, deleteCallable, continuation);
  }

  @Override
  public Object fetchPage(long presetId, Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workouts WHERE preset_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, presetId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final WorkoutsByPresetCallable __callable = new WorkoutsByPresetCallable(WorkoutDaoImpl.this, _statement);
    // false because the callable opens its own transaction; the signal lets cancelling the
    // coroutine cancel the running query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, __callable, continuation);
  }

  @Override
  public Object fetchDelayed(long timer, Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workouts WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timer);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The callable yields null when no workout has this id.
    final WorkoutByIdCallable __callable = new WorkoutByIdCallable(WorkoutDaoImpl.this, _statement);
    return CoroutinesRoom.execute(db, false, _cancellationSignal, __callable, continuation);
  }

  @Override
  public Object processAll(List entries, Continuation continuation) {
    // All of saveAll's writes commit together or not at all.
    Function1<Continuation<? super Unit>, Object> body = c -> WorkoutDaoImpl.super.saveAll(entries, c);
    return RoomDatabaseKt.withTransaction(db, body, continuation);
  }

  @Override
  public Object emitItem(DatabaseWorkout.Entity item, Continuation continuation) {
    // InsertWorkoutCallable returns the inserted row id as a Long, so a caller that passed id 0
    // learns the id the database assigned.
    InsertWorkoutCallable __callable = new InsertWorkoutCallable(WorkoutDaoImpl.this, item);
    return CoroutinesRoom.execute(db, true, __callable, continuation);
  }

  @Override
  public Object handleEntry(DatabaseWorkout entry, Continuation continuation) {
    // Same transaction wrapping as processAll, applied to a single workout.
    Function1<Continuation<? super Unit>, Object> body = c -> WorkoutDaoImpl.super.save(entry, c);
    return RoomDatabaseKt.withTransaction(db, body, continuation);
  }

  @Override
  public Object storeItems(ArrayList entries, Continuation continuation) {
    BatchCallable __callable = new BatchCallable(WorkoutDaoImpl.this, entries, 2);
    return CoroutinesRoom.execute(db, true, __callable, continuation);
  }

  @Override
  public Flow getDelayedFlow(long date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM workouts WHERE date = ? ORDER BY id ASC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // Both tables are watched because each emitted workout carries its exercises, so a change to
    // exercises alone re-emits the list.
    final String[] _TMP = new String[] { "workout_exercises", "workouts" };
    final WorkoutsByDateCallable __callable = new WorkoutsByDateCallable(WorkoutDaoImpl.this, _statement);
    // Each emission re-runs the same bound statement, which is why WorkoutsByDateCallable releases
    // it only in finalize.
    return CoroutinesRoom.createFlow(db, true, _TMP, __callable);
  }

  @Override
  public Flow getFlow() {
    // The query has no DISTINCT: two workouts on the same date put that date in the list twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT date FROM workouts", 0);
    final String[] _TMP = new String[] { "workouts" };
    final WorkoutDatesCallable __callable = new WorkoutDatesCallable(WorkoutDaoImpl.this, _statement);
    // Only workouts is watched, since this query reads no other table.
    return CoroutinesRoom.createFlow(db, false, _TMP, __callable);
  }

  public final void loadExercises(LongSparseArray exercisesByWorkout) {
    // An empty map needs no query and would otherwise produce an empty IN () clause.
    if(exercisesByWorkout.isEmpty()) return;
    // Too many keys for one statement's bound variables: load in chunks
    if(exercisesByWorkout.size() > 999) {
      // Room splits the map into chunks of at most 999 keys and calls this method on each; 1500
      // keys become chunks of 999 and 501.
      RelationUtil.recursiveFetchLongSparseArray(exercisesByWorkout, true, chunk -> {
        loadExercises((LongSparseArray) chunk);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`workout_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration` FROM `workout_exercises` WHERE `workout_id` IN (");
    final int _inputSize = exercisesByWorkout.size();
    // One ? per key, comma separated, so two keys give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in key order from parameter index 1, matching the placeholders one for one.
    for(int index = 0; index < exercisesByWorkout.size(); index++) {
      long _item;
      _item = exercisesByWorkout.keyAt(index);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "workout_id");
      // With no workout_id column, rows can't be matched to lists, so the lists stay as they were.
      if(_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the column order written in the SELECT above and must change with
      // it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkoutId = 1;
      final int _cursorIndexOfOrderIndex = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfSets = 4;
      final int _cursorIndexOfWorkDuration = 5;
      final int _cursorIndexOfRestDuration = 6;
      final int _cursorIndexOfLastRestDuration = 7;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList _tmpRelation = (ArrayList)exercisesByWorkout.get(_tmpKey);
        // A null list means the row's workout_id was not requested, and such rows are skipped.
        if(_tmpRelation != null) {
          final long _tmpWorkoutId;
          final int _tmpOrderIndex;
          final String _tmpName;
          final int _tmpSets;
          final long _tmpWorkDuration;
          final long _tmpRestDuration;
          final long _tmpLastRestDuration;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _tmpWorkoutId = _cursor.getLong(_cursorIndexOfWorkoutId);
          _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpSets = _cursor.getInt(_cursorIndexOfSets);
          _tmpWorkDuration = _cursor.getLong(_cursorIndexOfWorkDuration);
          _tmpRestDuration = _cursor.getLong(_cursorIndexOfRestDuration);
          _tmpLastRestDuration = _cursor.getLong(_cursorIndexOfLastRestDuration);
          final DatabaseWorkoutExercise _item_1;
          _item_1 = new DatabaseWorkoutExercise(_tmpId,_tmpWorkoutId,_tmpOrderIndex,_tmpName,_tmpSets,_tmpWorkDuration,_tmpRestDuration,_tmpLastRestDuration);
          // Rows are appended in cursor order; with no ORDER BY, the list is not sorted by
          // order_index.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
