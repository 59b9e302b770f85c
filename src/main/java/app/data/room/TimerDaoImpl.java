/*
 * Room data access for timers. Each public method either hands a callable or a transaction body to
 * Room's coroutine helpers, or, in getDispatcher, returns a Flow that re-runs a query when its
 * tables change. Writes go through adapters built once in the constructor on the same database.
 * loadExercises loads the related exercises: the caller fills a LongSparseArray with one empty
 * list per timer id, and this method appends the matching timer_exercises rows to those lists, so
 * the lists must exist before it runs.
 */
package app.data.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import app.database.DatabaseTimerExercise;
import app.database.DatabaseTimerModel;
import app.room.adapters.SharedDeleteAdapter;
import app.room.adapters.SharedStatementAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

public final class TimerDaoImpl extends DataRequestHandler {
  public final RoomDatabase db;

  public final TimerInsertAdapter timerAdapter;

  public final SharedStatementAdapter exerciseAdapter;

  public final SharedDeleteAdapter timerDeleteAdapter;

  public TimerDaoImpl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.timerAdapter = new TimerInsertAdapter(__db);
    this.exerciseAdapter = new SharedStatementAdapter(__db, 5);
    this.timerDeleteAdapter = new SharedDeleteAdapter(__db, 12);
  }

  @Override
  public Object prepare(Continuation continuation) {
    TimerDeleteCallable __callable = new TimerDeleteCallable(TimerDaoImpl.this);
    // true runs the delete callable inside a transaction, and the continuation receives its result
    // once the write finishes.
    return CoroutinesRoom.execute(db, true, __callable, continuation);
  }

  @Override
  public Object execute(DatabaseTimerModel timer, Continuation continuation) {
    // Everything the inherited save does runs in one transaction, so a failure part-way leaves
    // none of its writes committed.
    Function1<Continuation<? super Unit>, Object> body = c -> TimerDaoImpl.super.save(timer, c);
    return RoomDatabaseKt.withTransaction(db, body, continuation);
  }

  @Override
  public Object sendRequest(DatabaseTimerModel.Entity entity, Continuation continuation) {
    TimerInsertCallable __callable = new TimerInsertCallable(TimerDaoImpl.this, entity);
    return CoroutinesRoom.execute(db, true, __callable, continuation);
  }

  @Override
  public Object sendResults(List timers, Continuation continuation) {
    BatchCallable __callable = new BatchCallable(TimerDaoImpl.this, timers, 1);
    return CoroutinesRoom.execute(db, true, __callable, continuation);
  }

  @Override
  public Flow getDispatcher() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM timer WHERE id = ?", 1);
    int _argIndex = 1;
    // The id is bound to the constant 0, so this flow follows the timer row whose id is 0.
    _statement.bindLong(_argIndex, 0);
    // Both tables are watched because the result also carries exercises, so a change to
    // timer_exercises alone re-runs the query.
    final String[] _TMP = new String[] { "timer_exercises", "timer" };
    final TimerByIdQuery __callable = new TimerByIdQuery(TimerDaoImpl.this, _statement);
    return CoroutinesRoom.createFlow(db, true, _TMP, __callable);
  }

  public final void loadExercises(LongSparseArray exercisesByTimer) {
    // No keys means no lists to fill; returning here also avoids building an IN () clause with
    // nothing inside it.
    if(exercisesByTimer.isEmpty()) return;
    // Too many keys for one statement's bound variables: load in chunks
    if(exercisesByTimer.size() > 999) {
      // Room splits the map into chunks of at most 999 keys and calls this method on each; 2500
      // keys become chunks of 999, 999 and 502.
      RelationUtil.recursiveFetchLongSparseArray(exercisesByTimer, true, chunk -> {
        loadExercises((LongSparseArray) chunk);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`timer_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration` FROM `timer_exercises` WHERE `timer_id` IN (");
    final int _inputSize = exercisesByTimer.size();
    // One placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in the map's key order from parameter index 1, so each bound value lines up
    // with its placeholder.
    for(int index = 0; index < exercisesByTimer.size(); index++) {
      long _item;
      _item = exercisesByTimer.keyAt(index);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "timer_id");
      // Without a timer_id column no row can be matched to a list, so every list is left as it
      // was.
      if(_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the column order written in the SELECT above; reordering that
      // column list means changing these too.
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
        // Rows whose timer_id has no list in the map are skipped.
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
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpSets = _cursor.getInt(_cursorIndexOfSets);
          _tmpWorkDuration = _cursor.getLong(_cursorIndexOfWorkDuration);
          _tmpRestDuration = _cursor.getLong(_cursorIndexOfRestDuration);
          _tmpLastRestDuration = _cursor.getLong(_cursorIndexOfLastRestDuration);
          final DatabaseTimerExercise _item_1;
          _item_1 = new DatabaseTimerExercise(_tmpId,_tmpTimerId,_tmpOrderIndex,_tmpName,_tmpSets,_tmpWorkDuration,_tmpRestDuration,_tmpLastRestDuration);
          // Rows are appended in cursor order; the query has no ORDER BY, so the lists are not
          // sorted by order_index here.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
