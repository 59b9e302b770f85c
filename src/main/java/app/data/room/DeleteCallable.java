/*
 * Deletes one row by id in a transaction, using the shared statement of a PresetDao when kind is 0
 * and of a WorkoutDaoImpl for any other kind. The statement is acquired, bound with the id at
 * parameter 1, run with executeUpdateDelete, and handed back. PresetDao.loadSnapshot is a caller
 * with kind 0.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {
    public final int kind;
    public final Object source;
    public final long id;

    public DeleteCallable(Object that, long id, int kind) {
        this.kind = kind;
        this.source = that;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                PresetDao dao = (PresetDao) this.source;
                SharedSQLiteStatement deleteStatement = dao.updateAdapter;
                RoomDatabase database = dao.database;
                // acquire hands out the DAO's shared compiled statement, so it has to go back
                // through release; the outer finally does that even when the delete or the commit
                // throws.
                androidx.sqlite.db.SupportSQLiteStatement statementDelete = deleteStatement.acquire();
                statementDelete.bindLong(1, this.id);
                Unit result;
                try {
                    // The transaction sits inside the acquire/release pair, so the inner finally's
                    // endTransaction runs before the statement is released.
                    database.beginTransaction();
                    try {
                        statementDelete.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statementDelete);
                }
                return result;
            }

            default: {
                WorkoutDaoImpl dao = (WorkoutDaoImpl) this.source;
                SharedSQLiteStatement deleteStatement = dao.deleteAdapter;
                RoomDatabase db = dao.db;
                androidx.sqlite.db.SupportSQLiteStatement statementDelete = deleteStatement.acquire();
                // Same steps as kind 0 but with the WorkoutDaoImpl delete statement; the int kind
                // alone decides which cast is attempted.
                statementDelete.bindLong(1, this.id);
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        statementDelete.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statementDelete);
                }
                return result;
            }
        }
    }
}
