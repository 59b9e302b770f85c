package app.data.room;

import X2.K_2;
import X2.Q_2;

import android.database.Cursor;

import androidx.datastore.preferences.protobuf.x0_2;

import app.data.model.DatabaseTimer;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TimerByIdQuery implements Callable {
    public final Q_2 query;
    public final TimerDaoImpl dao;

    public TimerByIdQuery(TimerDaoImpl timerDaoImpl, Q_2 query) {
        this.dao = timerDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        TimerDaoImpl dao = this.dao;
        K_2 db = dao.db;
        db.c();
        DatabaseTimer rv;
        try {
            Cursor cursor = T6.b_2.H(db, this.query, true);
            try {
                int columnIndexTimerId = x0_2.H(cursor, "id");
                int columnIndexTimerElapsedTime = x0_2.H(cursor, "elapsed_time");
                int columnIndexTimerLastStartTime = x0_2.H(cursor, "last_start_time");
                int columnIndexTimerState = x0_2.H(cursor, "state");
                int columnIndexTimerPrepareDuration = x0_2.H(cursor, "prepare_duration");
                int columnIndexTimerPresetId = x0_2.H(cursor, "preset_id");
                int columnIndexTimerStartTime = x0_2.H(cursor, "start_time");
                int columnIndexTimerBraveTiaId = x0_2.H(cursor, "featured_workout_id");
                v.y_2 map = new v.y_2();
                // The first pass collects distinct timer ids, each with an empty list that
                // loadExercises fills in place.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(columnIndexTimerId);
                    if (!map.b(key)) {
                        map.g(key, new ArrayList<>());
                    }
                }
                // Rewinds so moveToFirst below reads the first row again.
                cursor.moveToPosition(-1);
                dao.loadExercises(map);
                // Only the first row is used. An empty result returns null.
                if (cursor.moveToFirst()) {
                    // id and featured_workout_id are read as int, while the map key is read as
                    // long from the same column.
                    int id = cursor.getInt(columnIndexTimerId);
                    long elapsedTime = cursor.getLong(columnIndexTimerElapsedTime);
                    long lastStartTime = cursor.getLong(columnIndexTimerLastStartTime);
                    int state = cursor.getInt(columnIndexTimerState);
                    long prepareDuration = cursor.getLong(columnIndexTimerPrepareDuration);
                    long presetId = cursor.getLong(columnIndexTimerPresetId);
                    long startTime = cursor.getLong(columnIndexTimerStartTime);
                    int braveTiaId = cursor.getInt(columnIndexTimerBraveTiaId);
                    DatabaseTimer.TimerEntity timerEntity = new DatabaseTimer.TimerEntity(id, elapsedTime, lastStartTime, state, prepareDuration, presetId, startTime, braveTiaId);
                    // The first pass created this list, so it is empty rather than null when there
                    // are no exercises.
                    ArrayList exercises = (ArrayList) map.c(cursor.getLong(columnIndexTimerId));
                    rv = new DatabaseTimer(timerEntity, exercises);
                } else {
                    rv = null;
                }
                db.o();
            } finally {
                cursor.close();
            }
        } finally {
            db.f();
        }
        return rv;
    }

    @Override
    public final void finalize() {
        // call() never releases the query, so it is released only at finalization.
        this.query.m();
    }
}
