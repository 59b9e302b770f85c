/*
 * Builds the full preset list with exercises for the flow from PresetDao.getDispatcher. In one
 * transaction it reads every preset row, collects the distinct ids into a LongSparseArray of empty
 * lists, and has PresetDao.loadExercisesForPresets fill them. A second pass over the same cursor
 * then pairs each row with its list.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;


import app.database.DatabasePreset;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresetListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final PresetDao dao;

    public PresetListQuery(PresetDao presetDao, RoomSQLiteQuery query) {
        this.dao = presetDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        PresetDao dao = this.dao;
        RoomDatabase database = dao.database;
        // One transaction keeps the preset rows and their exercise rows from the same state of the
        // database.
        database.beginTransaction();
        ArrayList result;
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(database, this.query, true, null);
            try {
                int columnIndexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndexCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_in_constructor");
                int columnIndexImported = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imported");
                androidx.collection.LongSparseArray map = new androidx.collection.LongSparseArray();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(columnIndexId);
                    if (!map.containsKey(key)) {
                        map.put(key, new ArrayList<>());
                    }
                }
                // The first pass leaves the cursor after the last row; moving to -1 lets the
                // second loop start at row 0.
                cursor.moveToPosition(-1);
                dao.loadExercisesForPresets(map);
                // Sized to the row count, so 4 preset rows give 4 entries; an empty table yields
                // an empty list, not null.
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(columnIndexId);
                    String name = cursor.getString(columnIndexName);
                    boolean createdInConstructor = cursor.getInt(columnIndexCreated) != 0;
                    boolean imported = cursor.getInt(columnIndexImported) != 0;
                    DatabasePreset.Entity presetEntity = new DatabasePreset.Entity(id, name, createdInConstructor, imported);
                    ArrayList exercises = (ArrayList) map.get(cursor.getLong(columnIndexId));
                    result.add(new DatabasePreset(presetEntity, exercises));
                }
                database.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * call does not release the query, so the flow can run this callable again after each table
     * change; the query goes back only when this object is finalized.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
