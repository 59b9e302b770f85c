/*
 * Runs one batch insert of a list inside a database transaction for one of three DAOs, chosen by
 * kind: 0 selects PresetDao, 1 selects TimerDaoImpl, and any other value selects WorkoutDaoImpl.
 * The chosen DAO's database and exerciseAdapter do the work, and call returns Unit.INSTANCE so
 * Kotlin suspend callers such as PresetDao.persistItems get a plain result.
 */
package app.data.room;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BatchCallable implements Callable {
    public final int kind;
    public final Object source;
    public final List items;

    /**
     * source must be of the DAO type that kind selects, or the cast in call throws
     * ClassCastException.
     */
    public BatchCallable(Object that, List proto, int kind) {
        this.kind = kind;
        this.source = that;
        this.items = proto;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                PresetDao dao = (PresetDao) this.source;
                RoomDatabase database = dao.database;
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the whole batch back, so a partial list is not kept.
                database.beginTransaction();
                try {
                    dao.exerciseAdapter.insert((ArrayList) this.items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }

            case 1: {
                TimerDaoImpl dao = (TimerDaoImpl) this.source;
                RoomDatabase db = dao.db;
                db.beginTransaction();
                try {
                    dao.exerciseAdapter.insert(this.items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }

            default: {
                WorkoutDaoImpl dao = (WorkoutDaoImpl) this.source;
                RoomDatabase db = dao.db;
                db.beginTransaction();
                try {
                    dao.exerciseAdapter.insert((ArrayList) this.items);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
