/*
 * Loads one timer row together with its exercise list. Inside a transaction it reads the timer
 * rows, maps each id to an empty list, and has TimerDaoImpl.loadExercises fill those lists. It
 * then builds a DatabaseTimerModel from the first row, or returns null when there is none. call
 * leaves the query bound and finalize releases it, so the same object can be called more than
 * once.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;


import app.database.DatabaseTimerModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TimerByIdQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final TimerDaoImpl dao;

    public TimerByIdQuery(TimerDaoImpl timerDaoImpl, RoomSQLiteQuery query) {
        this.dao = timerDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        TimerDaoImpl dao = this.dao;
        RoomDatabase db = dao.db;
        // The transaction keeps the timer read and the exercise query on one state of the data.
        db.beginTransaction();
        DatabaseTimerModel rv;
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(db, this.query, true, null);
            try {
                int columnIndexTimerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexTimerElapsedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "elapsed_time");
                int columnIndexTimerLastStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_start_time");
                int columnIndexTimerState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int columnIndexTimerPrepareDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "prepare_duration");
                int columnIndexTimerPresetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "preset_id");
                int columnIndexTimerStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                int columnIndexTimerBraveTiaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "featured_workout_id");
                // Duplicate ids collapse to one key, so repeated rows would share a single list.
                androidx.collection.LongSparseArray map = new androidx.collection.LongSparseArray();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(columnIndexTimerId);
                    if (!map.containsKey(key)) {
                        map.put(key, new ArrayList<>());
                    }
                }
                cursor.moveToPosition(-1);
                dao.loadExercises(map);
                if (cursor.moveToFirst()) {
                    // The entity takes the id as an int, while the map lookup below rereads it as
                    // a long to match the LongSparseArray keys.
                    int id = cursor.getInt(columnIndexTimerId);
                    long elapsedTime = cursor.getLong(columnIndexTimerElapsedTime);
                    long lastStartTime = cursor.getLong(columnIndexTimerLastStartTime);
                    int state = cursor.getInt(columnIndexTimerState);
                    long prepareDuration = cursor.getLong(columnIndexTimerPrepareDuration);
                    long presetId = cursor.getLong(columnIndexTimerPresetId);
                    long startTime = cursor.getLong(columnIndexTimerStartTime);
                    // featured_workout_id is read as an int and passed as the eighth entity
                    // argument, which TimerInsertAdapter writes back through getBraveTiaId.
                    int braveTiaId = cursor.getInt(columnIndexTimerBraveTiaId);
                    DatabaseTimerModel.Entity timerEntity = new DatabaseTimerModel.Entity(id, elapsedTime, lastStartTime, state, prepareDuration, presetId, startTime, braveTiaId);
                    ArrayList exercises = (ArrayList) map.get(cursor.getLong(columnIndexTimerId));
                    rv = new DatabaseTimerModel(timerEntity, exercises);
                } else {
                    // No row gives null; the transaction is still marked successful because no
                    // step failed.
                    rv = null;
                }
                db.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            db.endTransaction();
        }
        return rv;
    }

    @Override
    public final void finalize() {
        // release hands the pooled query back, so call must not run after this.
        this.query.release();
    }
}
