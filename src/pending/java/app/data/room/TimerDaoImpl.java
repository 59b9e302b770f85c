package app.data.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.x0_2;

import X2.K_2;
import X2.Q_2;
import X2.p_2;

import app.analytics.SwitchLambda;
import app.compat.CompatUtils;
import app.database.DatabaseTimerExercise;
import app.database.DatabaseTimerModel;
import app.flow.FlowCollectorA;
import app.room.RoomTransactionHelper;
import app.room.adapters.SharedDeleteAdapter;
import app.room.adapters.SharedStatementAdapter;
import app.settings3.LambdaDispatcher;
import app.timer.coroutines.SwitchContinuation;
import app.ui.content.ComposeHelpersKt;
import app.ui.utils.UiUtils;
import app.util.LongMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for timers. Each public method wraps its work in a callable or dispatcher bound to
 * db. loadExercises is the shared helper that fills exercise lists by timer id.
 */
public final class TimerDaoImpl extends DataRequestHandler {
  public final K_2 db;

  public final TimerInsertAdapter timerExerciseAdapter;

  public final SharedStatementAdapter timerAdapter;

  public final SharedDeleteAdapter timerDeleteAdapter;

  public TimerDaoImpl(@NonNull final K_2 __db) {
    this.db = __db;
    this.timerExerciseAdapter = new TimerInsertAdapter(__db);
    this.timerAdapter = new SharedStatementAdapter(__db, 5);
    this.timerDeleteAdapter = new SharedDeleteAdapter(__db, 12);
  }

  @Override
  public Object prepare(SwitchContinuation continuation) {
    TimerDeleteCallable __callable = new TimerDeleteCallable(TimerDaoImpl.this);
    return p_2.c(db, __callable, continuation);
  }

  @Override
  public Object execute(DatabaseTimerModel timer, SwitchContinuation continuation) {
    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(2, TimerDaoImpl.this, timer);
    return RoomTransactionHelper.run(db, lambdaDispatcher, continuation);
  }

  @Override
  public Object sendRequest(DatabaseTimerModel.Entity entity, TimerDaoContinuation continuation) {
    TimerInsertCallable __callable = new TimerInsertCallable(TimerDaoImpl.this, entity);
    return p_2.c(db, __callable, continuation);
  }

  @Override
  public Object sendResults(List timers, TimerDaoContinuation continuation) {
    BatchCallable __callable = new BatchCallable(TimerDaoImpl.this, timers, 1);
    return p_2.c(db, __callable, continuation);
  }

  @Override
  public FlowCollectorA getDispatcher() {
    // The single ? is parameter 1, because SQL parameters are numbered from 1. The value bound
    // here is always 0.
    final Q_2 _statement = Q_2.i(1, "SELECT * FROM timer WHERE id = ?");
    int _argIndex = 1;
    _statement.C(_argIndex, 0);
    // Names both tables this result reads, including timer_exercises for the exercise lists.
    final String[] _TMP = new String[] { "timer_exercises", "timer" };
    final TimerByIdQuery __callable = new TimerByIdQuery(TimerDaoImpl.this, _statement);
    return p_2.a(db, true, _TMP, __callable);
  }

  /**
   * Appends to each list in the map the exercise rows whose timer_id equals its key. Values must
   * be ArrayLists, since they are cast to one, and lists are only added to, never cleared. An
   * empty map returns without any query.
   */
  public final void loadExercises(LongMap exercisesByTimer) {
    if(exercisesByTimer.isEmpty()) return;
    // Too many keys for one statement's bound variables: load in chunks
    if(exercisesByTimer.size() > 999) {
      UiUtils.fetchInChunks(exercisesByTimer, new SwitchLambda(TimerDaoImpl.this, 12));
      return;
    }
    final StringBuilder _stringBuilder = ComposeHelpersKt.newStringBuilder();
    // The column order here fixes the cursor indexes 0 to 7 below, so changing one means changing
    // both.
    _stringBuilder.append("SELECT `id`,`timer_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration` FROM `timer_exercises` WHERE `timer_id` IN (");
    final int _inputSize = exercisesByTimer.size();
    ComposeHelpersKt.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final Q_2 _stmt = Q_2.i(_inputSize, _sql);
    int _argIndex = 1;
    // Keys are bound in keyAt order from parameter 1. With keys 4, 9 and 12 the IN list gets three
    // placeholders bound as 1→4, 2→9 and 3→12.
    for(int index = 0; index < exercisesByTimer.size(); index++) {
      long _item;
      _item = exercisesByTimer.keyAt(index);
      _stmt.C(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = CompatUtils.queryWithCopiedWindow(db, _stmt, false);
    try {
      final int _itemKeyIndex = x0_2.G(_cursor, "timer_id");
      // -1 means the result has no timer_id column. The method then returns with every list
      // unchanged, and the finally block still closes the cursor.
      if(_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTimerId = 1;
      final int _cursorIndexOfOrderIndex = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfSets = 4;
      final int _cursorIndexOfWorkDuration = 5;
      final int _cursorIndexOfRestDuration = 6;
      final int _cursorIndexOfLastRestDuration = 7;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList _tmpRelation = (ArrayList)exercisesByTimer.get(_tmpKey);
        // Rows whose timer id is not a key in the map are skipped.
        if(_tmpRelation != null) {
          final long _tmpTimerId;
          final int _tmpOrderIndex;
          final String _tmpName;
          final int _tmpSets;
          final long _tmpWorkDuration;
          final long _tmpRestDuration;
          final long _tmpLastRestDuration;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _tmpTimerId = _cursor.getLong(_cursorIndexOfTimerId);
          _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
          // name is read without a null check, unlike the nullable workout columns.
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpSets = _cursor.getInt(_cursorIndexOfSets);
          _tmpWorkDuration = _cursor.getLong(_cursorIndexOfWorkDuration);
          _tmpRestDuration = _cursor.getLong(_cursorIndexOfRestDuration);
          _tmpLastRestDuration = _cursor.getLong(_cursorIndexOfLastRestDuration);
          final DatabaseTimerExercise _item_1;
          _item_1 = new DatabaseTimerExercise(_tmpId,_tmpTimerId,_tmpOrderIndex,_tmpName,_tmpSets,_tmpWorkDuration,_tmpRestDuration,_tmpLastRestDuration);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
