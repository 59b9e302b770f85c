package app.data.room;

import X2.K_2;
import X2.U_2;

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
        U_2 deleteStatement = dao.timerDeleteAdapter;
        K_2 db = dao.db;
        // No argument is bound, so the statement runs exactly as acquired.
        d3.i_2 acquire = deleteStatement.a();
        Unit result;
        try {
            db.c();
            try {
                acquire.k();
                db.o();
                result = Unit.a;
            }
            finally {
                db.f();
            }
        }
        finally {
            // The statement is handed back after f, even when k or o threw.
            deleteStatement.c(acquire);
        }
        return result;
    }
}
