/*
 * Loads at most one preset with its exercises for PresetDao.saveSnapshot. Inside one transaction
 * it reads the preset rows, gathers their ids into a LongSparseArray of empty lists, lets
 * PresetDao.loadExercisesForPresets fill those lists, then builds a DatabasePreset from the first
 * row. It returns null when the query yields no row.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;


import app.database.DatabasePreset;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresetByIdQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final PresetDao dao;

    public PresetByIdQuery(PresetDao presetDao, RoomSQLiteQuery query) {
        this.dao = presetDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery query = this.query;
        PresetDao dao = this.dao;
        RoomDatabase database = dao.database;
        // One transaction keeps the preset read and the follow-up exercise query on the same state
        // of both tables.
        database.beginTransaction();
        DatabasePreset rv;
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, true, null);
            try {
                int columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndexCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_in_constructor");
                int columnIndexImported = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imported");
                // Each id starts with an empty ArrayList, so a preset with no exercises still gets
                // an empty list from map.get.
                androidx.collection.LongSparseArray map = new androidx.collection.LongSparseArray();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(columnIndexId);
                    if (!map.containsKey(key)) {
                        map.put(key, new ArrayList<>());
                    }
                }
                // Rewinds to before row 0, since the key pass left the cursor after the last row.
                cursor.moveToPosition(-1);
                dao.loadExercisesForPresets(map);
                // Only the first row is used; for id 7 the result pairs the entity read from that
                // row with the list stored under key 7.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(columnIndexId);
                    String name = cursor.getString(columnIndexName);
                    boolean createdInConstructor = cursor.getInt(columnIndexCreated) != 0;
                    boolean imported = cursor.getInt(columnIndexImported) != 0;
                    DatabasePreset.Entity presetEntity = new DatabasePreset.Entity(id, name, createdInConstructor, imported);
                    ArrayList exercises = (ArrayList) map.get(cursor.getLong(columnIndexId));
                    rv = new DatabasePreset(presetEntity, exercises);
                } else {
                    rv = null;
                }
                database.setTransactionSuccessful();
            } finally {
                cursor.close();
                // The query is released together with the cursor, so each PresetByIdQuery serves a
                // single call.
                query.release();
            }
        } finally {
            database.endTransaction();
        }
        return rv;
    }
}
