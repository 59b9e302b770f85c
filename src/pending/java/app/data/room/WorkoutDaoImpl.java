package app.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.x0_2;

import X2.K_2;
import X2.Q_2;
import X2.p_2;

import app.analytics.SwitchLambda;
import app.compat.CompatUtils;
import app.database.DatabaseWorkout;
import app.database.DatabaseWorkoutExercise;
import app.flow.FlowCollectorA;
import app.room.RoomTransactionHelper;
import app.room.adapters.SharedDeleteAdapter;
import app.room.adapters.SharedStatementAdapter;
import app.settings3.LambdaDispatcher;
import app.ui.content.ComposeHelpersKt;
import app.ui.utils.UiUtils;
import app.util.LongMap;
import app.workout.sync.WorkoutMappingContinuation;
import app.workout.sync.WorkoutProcessingContinuation;

import coroutines.internal.SuspendLambda2;
import coroutines.internal.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for workouts and their exercises. Reads use the callables in this package. Writes go
 * through insertAdapter, BatchCallable or a LambdaDispatcher run by RoomTransactionHelper.
 */
public final class WorkoutDaoImpl extends ItemBatchProcessor {
  public final K_2 db;

  public final WorkoutInsertAdapter insertAdapter;

  public final SharedStatementAdapter exerciseAdapter;

  public final SharedDeleteAdapter deleteAdapter;

  public WorkoutDaoImpl(@NonNull final K_2 __db) {
    this.db = __db;
    this.insertAdapter = new WorkoutInsertAdapter(__db);
    this.exerciseAdapter = new SharedStatementAdapter(__db, 6);
    this.deleteAdapter = new SharedDeleteAdapter(__db, 13);
  }

  @Override
  public Object fetchTimestamp(long timestamp, SuspendLambda2 continuation) {
    FocusStateListener focusStateListener = new FocusStateListener(WorkoutDaoImpl.this, timestamp, 1);
    return p_2.c(db, focusStateListener, continuation);
  }

  @Override
  public Object fetchPage(long presetId, WorkoutMappingContinuation continuation) {
    final Q_2 _statement = Q_2.i(1, "SELECT * FROM workouts WHERE preset_id = ?");
    int _argIndex = 1;
    _statement.C(_argIndex, presetId);
    // A new CancellationSignal is made for each call and passed with the one-shot query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final WorkoutsByPresetCallable __callable = new WorkoutsByPresetCallable(WorkoutDaoImpl.this, _statement);
    return p_2.b(db, _cancellationSignal, __callable, continuation);
  }

  @Override
  public Object fetchDelayed(long timer, WorkoutMappingContinuation continuation) {
    final Q_2 _statement = Q_2.i(1, "SELECT * FROM workouts WHERE id = ?");
    int _argIndex = 1;
    // The parameter named timer is bound as the workout id.
    _statement.C(_argIndex, timer);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final WorkoutByIdCallable __callable = new WorkoutByIdCallable(WorkoutDaoImpl.this, _statement);
    return p_2.b(db, _cancellationSignal, __callable, continuation);
  }

  @Override
  public Object processAll(List entries, WorkoutProcessingContinuation continuation) {
    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(4, WorkoutDaoImpl.this, entries);
    return RoomTransactionHelper.run(db, lambdaDispatcher, continuation);
  }

  @Override
  public Object emitItem(DatabaseWorkout.Entity item, WorkoutDaoSaveContinuation continuation) {
    InsertWorkoutCallable __callable = new InsertWorkoutCallable(WorkoutDaoImpl.this, item);
    return p_2.c(db, __callable, continuation);
  }

  @Override
  public Object handleEntry(DatabaseWorkout entry, c_2 continuation) {
    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(3, WorkoutDaoImpl.this, entry);
    return RoomTransactionHelper.run(db, lambdaDispatcher, continuation);
  }

  @Override
  public Object storeItems(ArrayList entries, WorkoutDaoSaveContinuation continuation) {
    BatchCallable __callable = new BatchCallable(WorkoutDaoImpl.this, entries, 2);
    return p_2.c(db, __callable, continuation);
  }

  @Override
  public FlowCollectorA getDelayedFlow(long date) {
    final Q_2 _statement = Q_2.i(1, "SELECT * FROM workouts WHERE date = ? ORDER BY id ASC");
    int _argIndex = 1;
    _statement.C(_argIndex, date);
    // Names workout_exercises as well as workouts, because the callable reads exercise rows too.
    final String[] _TMP = new String[] { "workout_exercises", "workouts" };
    final WorkoutsByDateCallable __callable = new WorkoutsByDateCallable(WorkoutDaoImpl.this, _statement);
    return p_2.a(db, true, _TMP, __callable);
  }

  @Override
  public FlowCollectorA getFlow() {
    // The query has no parameters, so the count is 0 and nothing is bound.
    final Q_2 _statement = Q_2.i(0, "SELECT date FROM workouts");
    final String[] _TMP = new String[] { "workouts" };
    final WorkoutDatesCallable __callable = new WorkoutDatesCallable(WorkoutDaoImpl.this, _statement);
    // Passes false where getDelayedFlow passes true, and names only workouts because no exercises
    // are read.
    return p_2.a(db, false, _TMP, __callable);
  }

  /**
   * Appends to each list in the map the exercise rows whose workout_id equals its key. Values must
   * be ArrayLists, since they are cast to one, and lists are never cleared. An empty map returns
   * without any query.
   */
  public final void loadExercises(LongMap exercisesByWorkout) {
    if(exercisesByWorkout.isEmpty()) return;
    // Too many keys for one statement's bound variables: load in chunks
    if(exercisesByWorkout.size() > 999) {
      UiUtils.fetchInChunks(exercisesByWorkout, new SwitchLambda(WorkoutDaoImpl.this, 13));
      return;
    }
    final StringBuilder _stringBuilder = ComposeHelpersKt.newStringBuilder();
    // The column order here fixes the cursor indexes 0 to 7 below, so changing one means changing
    // both.
    _stringBuilder.append("SELECT `id`,`workout_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration` FROM `workout_exercises` WHERE `workout_id` IN (");
    final int _inputSize = exercisesByWorkout.size();
    ComposeHelpersKt.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final Q_2 _stmt = Q_2.i(_inputSize, _sql);
    int _argIndex = 1;
    // Keys are bound in keyAt order from parameter 1. With keys 2 and 7 the IN list gets two
    // placeholders bound as 1→2 and 2→7.
    for(int index = 0; index < exercisesByWorkout.size(); index++) {
      long _item;
      _item = exercisesByWorkout.keyAt(index);
      _stmt.C(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = CompatUtils.queryWithCopiedWindow(db, _stmt, false);
    try {
      final int _itemKeyIndex = x0_2.G(_cursor, "workout_id");
      // -1 means the result has no workout_id column. The method then returns with every list
      // unchanged, and the cursor is still closed in finally.
      if(_itemKeyIndex == -1) {
        return;
      }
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
        // Rows whose workout id is not a key in the map are skipped.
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
          // name is read without a null check.
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpSets = _cursor.getInt(_cursorIndexOfSets);
          _tmpWorkDuration = _cursor.getLong(_cursorIndexOfWorkDuration);
          _tmpRestDuration = _cursor.getLong(_cursorIndexOfRestDuration);
          _tmpLastRestDuration = _cursor.getLong(_cursorIndexOfLastRestDuration);
          final DatabaseWorkoutExercise _item_1;
          _item_1 = new DatabaseWorkoutExercise(_tmpId,_tmpWorkoutId,_tmpOrderIndex,_tmpName,_tmpSets,_tmpWorkDuration,_tmpRestDuration,_tmpLastRestDuration);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
