package app.data.room;

import X2.K_2;
import X2.U_2;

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
        // kind 0 expects a PresetDao, and any other value expects a WorkoutDaoImpl.
        switch (this.kind) {
            case 0: {
                PresetDao dao = (PresetDao) this.source;
                U_2 deleteStatement = dao.updateAdapter;
                K_2 database = dao.database;
                d3.i_2 statementDelete = deleteStatement.a();
                // The id is bound to parameter 1 before the transaction block starts.
                statementDelete.C(1, this.id);
                Unit result;
                try {
                    database.c();
                    try {
                        // o runs only if k returned normally. The inner finally runs f either way.
                        statementDelete.k();
                        database.o();
                        result = Unit.a;
                    } finally {
                        database.f();
                    }
                } finally {
                    // The statement is handed back after f, even when k or o threw.
                    deleteStatement.c(statementDelete);
                }
                return result;
            }

            default: {
                WorkoutDaoImpl dao = (WorkoutDaoImpl) this.source;
                // Same sequence as case 0, using the workout DAO's statement and database.
                U_2 deleteStatement = dao.deleteAdapter;
                K_2 db = dao.db;
                d3.i_2 statementDelete = deleteStatement.a();
                statementDelete.C(1, this.id);
                Unit result;
                try {
                    db.c();
                    try {
                        statementDelete.k();
                        db.o();
                        result = Unit.a;
                    } finally {
                        db.f();
                    }
                } finally {
                    deleteStatement.c(statementDelete);
                }
                return result;
            }
        }
    }
}
