package app.data.room;

import X2.K_2;
import X2.Q_2;

import android.database.Cursor;

import androidx.datastore.preferences.protobuf.x0_2;

import app.database.DatabasePreset;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresetListQuery implements Callable {
    public final Q_2 query;
    public final PresetDao dao;

    public PresetListQuery(PresetDao presetDao, Q_2 query) {
        this.dao = presetDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        PresetDao dao = this.dao;
        K_2 database = dao.database;
        database.c();
        ArrayList result;
        try {
            Cursor cursor = T6.b_2.H(database, this.query, true);
            try {
                int columnIndexId = x0_2.H(cursor, "id");
                int columnIndexName = x0_2.H(cursor, "name");
                int columnIndexCreated = x0_2.H(cursor, "created_in_constructor");
                int columnIndexImported = x0_2.H(cursor, "imported");
                v.y_2 map = new v.y_2();
                // The first pass records each distinct id with an empty list. Repeated ids keep
                // their first list.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(columnIndexId);
                    if (!map.b(key)) {
                        map.g(key, new ArrayList<>());
                    }
                }
                // Rewinds so the second pass starts again from the first row.
                cursor.moveToPosition(-1);
                // The lists in map are filled in place before any preset is built.
                dao.loadExercisesForPresets(map);
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(columnIndexId);
                    String name = cursor.getString(columnIndexName);
                    boolean createdInConstructor = cursor.getInt(columnIndexCreated) != 0;
                    boolean imported = cursor.getInt(columnIndexImported) != 0;
                    DatabasePreset.PresetEntity presetEntity = new DatabasePreset.PresetEntity(id, name, createdInConstructor, imported);
                    // Every id got a list in the first pass, so a preset with no exercises gets an
                    // empty list, not null.
                    ArrayList exercises = (ArrayList) map.c(cursor.getLong(columnIndexId));
                    result.add(new DatabasePreset(presetEntity, exercises));
                }
                database.o();
            } finally {
                cursor.close();
            }
        } finally {
            database.f();
        }
        return result;
    }

    @Override
    public final void finalize() {
        this.query.m();
    }
}
