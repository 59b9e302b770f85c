/*
 * Runs the timer DAO's shared delete statement once in a transaction and returns Unit.INSTANCE.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TimerDeleteCallable implements Callable {
    public final TimerDaoImpl dao;

    public TimerDeleteCallable(TimerDaoImpl proto) {
        super();
        this.dao = proto;
    }

    @Override
    public final Object call() {
        TimerDaoImpl dao = this.dao;
        SharedSQLiteStatement deleteStatement = dao.timerDeleteAdapter;
        RoomDatabase db = dao.db;
        // Nothing is bound, so the statement runs exactly as its SQL stands; it goes back through
        // release even if the delete or the commit throws.
        androidx.sqlite.db.SupportSQLiteStatement acquire = deleteStatement.acquire();
        Unit result;
        try {
            // endTransaction in the inner finally rolls back unless setTransactionSuccessful was
            // reached.
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            }
            finally {
                db.endTransaction();
            }
        }
        finally {
            deleteStatement.release(acquire);
        }
        return result;
    }
}
