package app.data.room;

import X2.K_2;
import X2.Q_2;

import android.database.Cursor;

import androidx.datastore.preferences.protobuf.x0_2;

import app.database.DatabasePreset;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PresetByIdQuery implements Callable {
    public final Q_2 query;
    public final PresetDao dao;

    public PresetByIdQuery(PresetDao presetDao, Q_2 query) {
        this.dao = presetDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Q_2 query = this.query;
        PresetDao dao = this.dao;
        K_2 database = dao.database;
        database.c();
        DatabasePreset rv;
        try {
            Cursor cursor = T6.b_2.H(database, query, true);
            try {
                int columnIndexId = x0_2.H(cursor, "id");
                int columnIndexName = x0_2.H(cursor, "name");
                int columnIndexCreated = x0_2.H(cursor, "created_in_constructor");
                int columnIndexImported = x0_2.H(cursor, "imported");
                v.y_2 map = new v.y_2();
                // The first pass collects distinct ids with empty lists for
                // loadExercisesForPresets to fill.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(columnIndexId);
                    if (!map.b(key)) {
                        map.g(key, new ArrayList<>());
                    }
                }
                cursor.moveToPosition(-1);
                dao.loadExercisesForPresets(map);
                // Only the first row is used. An empty result returns null.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(columnIndexId);
                    String name = cursor.getString(columnIndexName);
                    boolean createdInConstructor = cursor.getInt(columnIndexCreated) != 0;
                    boolean imported = cursor.getInt(columnIndexImported) != 0;
                    DatabasePreset.PresetEntity presetEntity = new DatabasePreset.PresetEntity(id, name, createdInConstructor, imported);
                    // The list comes from the first pass, so it is empty rather than null when the
                    // preset has no exercises.
                    ArrayList exercises = (ArrayList) map.c(cursor.getLong(columnIndexId));
                    rv = new DatabasePreset(presetEntity, exercises);
                } else {
                    rv = null;
                }
                database.o();
            } finally {
                cursor.close();
                // The query is released right after this single run, so this callable cannot be
                // run a second time.
                query.m();
            }
        } finally {
            database.f();
        }
        return rv;
    }
}
