package app.data.room;

import X2.K_2;

import app.data.model.DatabaseTimer;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TimerInsertCallable implements Callable {
    public final TimerDaoImpl dao;
    public final DatabaseTimer.TimerEntity timer;

    public TimerInsertCallable(TimerDaoImpl dao, DatabaseTimer.TimerEntity proto) {
        this.dao = dao;
        this.timer = proto;
    }

    @Override
    public final Object call() {
        TimerDaoImpl dao = this.dao;
        K_2 db = dao.db;
        db.c();
        try {
            // o runs only if the write returned normally. The finally runs db.f in every case, and
            // Unit is returned on success.
            dao.timerAdapter.f(this.timer);
            db.o();
            return Unit.a;
        }
        finally {
            db.f();
        }
    }
}
