package app.data.room;

import X2.K_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BatchCallable implements Callable {
    public final int kind;
    public final Object source;
    public final List items;

    public BatchCallable(Object that, List proto, int kind) {
        this.kind = kind;
        this.source = that;
        this.items = proto;
    }

    @Override
    public final Object call() {
        // kind picks the owner type: 0 for PresetDao, 1 for TimerDaoImpl, anything else for
        // WorkoutDaoImpl. A mismatched source fails the cast.
        switch (this.kind) {
            case 0: {
                PresetDao dao = (PresetDao) this.source;
                K_2 database = dao.database;
                database.c();
                try {
                    // Cases 0 and default cast items to ArrayList, so those callers must pass an
                    // ArrayList. Case 1 takes any List.
                    dao.deleteAdapter.e((ArrayList) this.items);
                    // o is reached only if the batch call returned. f runs in every case before
                    // Unit is returned.
                    database.o();
                    return Unit.a;
                } finally {
                    database.f();
                }
            }

            case 1: {
                TimerDaoImpl dao = (TimerDaoImpl) this.source;
                K_2 db = dao.db;
                db.c();
                try {
                    dao.exerciseAdapter.e(this.items);
                    db.o();
                    return Unit.a;
                } finally {
                    db.f();
                }
            }

            default: {
                WorkoutDaoImpl dao = (WorkoutDaoImpl) this.source;
                K_2 db = dao.db;
                db.c();
                try {
                    dao.exerciseAdapter.e((ArrayList) this.items);
                    db.o();
                    return Unit.a;
                } finally {
                    db.f();
                }
            }
        }
    }
}
