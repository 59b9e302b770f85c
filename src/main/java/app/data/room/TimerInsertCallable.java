/*
 * Writes one timer entity through TimerDaoImpl.timerAdapter inside a transaction and returns
 * Unit.INSTANCE for coroutine callers.
 */
package app.data.room;

import androidx.room.RoomDatabase;

import app.database.DatabaseTimerModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TimerInsertCallable implements Callable {
    public final TimerDaoImpl dao;
    public final DatabaseTimerModel.Entity timer;

    public TimerInsertCallable(TimerDaoImpl dao, DatabaseTimerModel.Entity proto) {
        this.dao = dao;
        this.timer = proto;
    }

    @Override
    public final Object call() {
        TimerDaoImpl dao = this.dao;
        RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            dao.timerAdapter.insert(this.timer);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            db.endTransaction();
        }
    }
}
