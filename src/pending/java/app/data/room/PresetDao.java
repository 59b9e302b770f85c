package app.data.room;

import Ic.O0_2;

import X2.K_2;
import X2.O_2;
import X2.Q_2;
import X2.p_2;

import app.core2.N_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.x0_2;

import app.database.DatabasePreset;
import app.database.DatabasePresetExercise;

import java.util.ArrayList;

public final class PresetDao extends SyncSource {
    public final K_2 database;
    public final PresetInsertAdapter insertAdapter;
    public final I3.e_2 deleteAdapter;
    public final I3.h_2 updateAdapter;

    public PresetDao(@NonNull K_2 database) {
        this.database = database;
        this.insertAdapter = new PresetInsertAdapter(database);
        this.deleteAdapter = new I3.e_2(database, 4);
        this.updateAdapter = new I3.h_2(database, 11);
    }

    @Override
    public final Object loadSnapshot(long id, e8.d_2 continuation) {
        // kind 0 makes DeleteCallable run updateAdapter's statement with id bound to parameter 1.
        DeleteCallable callable = new DeleteCallable(this, id, 0);
        return p_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object saveSnapshot(long id, N_2 continuation) {
        // One bound argument: the preset id.
        Q_2 stmt = Q_2.i(1, "SELECT * FROM presets WHERE id = ?");
        stmt.C(1, id);
        return p_2.b(this.database, new CancellationSignal(), new PresetByIdQuery(this, stmt), continuation);
    }

    @Override
    public final Object persistItems(ArrayList items, PresetDaoContinuation continuation) {
        BatchCallable callable = new BatchCallable(this, items, 0);
        return p_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object requestItem(DatabasePreset.PresetEntity item, PresetDaoContinuation continuation) {
        PresetInsertCallable callable = new PresetInsertCallable(this, item);
        return p_2.c(this.database, callable, continuation);
    }

    @Override
    public final Object runRequest(DatabasePreset preset, oc.c_2 continuation) {
        h7.c_2 dispatcher = new h7.c_2(1, this, preset);
        return O_2.a(this.database, dispatcher, continuation);
    }

    @Override
    public final O0_2 getDispatcher() {
        Q_2 stmt = Q_2.i(0, "SELECT * FROM presets");
        PresetListQuery queryCallable = new PresetListQuery(this, stmt);
        // Both tables the list query reads are named, including preset_exercises, which is loaded
        // per preset.
        return p_2.a(this.database, true, new String[]{"preset_exercises", "presets"}, queryCallable);
    }

    /**
     * Adds to each list in map the exercises whose preset_id is one of its keys. The map must
     * already hold a list for every id.
     */
    public final void loadExercisesForPresets(v.y_2 map) {
        // An empty map would give an IN list with no values, so no query is run.
        if (map.e()) {
            return;
        }
        // Too many keys for one query: load them in chunks.
        if (map.i() > 999) {
            T7.a_2.g0(map, new A.v_2(this, 11));
            return;
        }
        StringBuilder builder = T8.e_2.U();
        builder.append("SELECT `id`,`preset_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration` FROM `preset_exercises` WHERE `preset_id` IN (");
        int count = map.i();
        T8.e_2.r(count, builder);
        builder.append(")");
        // The statement declares count arguments, one per key. They are bound from index 1 in key
        // order.
        Q_2 stmt = Q_2.i(count, builder.toString());
        int index = 1;
        for (int i = 0; i < map.i(); ++i) {
            stmt.C(index, map.f(i));
            ++index;
        }
        Cursor cursor = T6.b_2.H(this.database, stmt, false);
        try {
            int idx = x0_2.G(cursor, "preset_id");
            // Without a preset_id column, the method returns and leaves every list unchanged.
            if (idx == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList exercises = (ArrayList) map.c(cursor.getLong(idx));
                // Rows whose preset_id is not a key are skipped.
                if (exercises == null) {
                    continue;
                }
                // The other columns are read by fixed position, so this order must match the
                // SELECT list above.
                long id = cursor.getLong(0);
                long presetId = cursor.getLong(1);
                int position = cursor.getInt(2);
                String name = cursor.getString(3);
                int sets = cursor.getInt(4);
                long workDuration = cursor.getLong(5);
                long restDuration = cursor.getLong(6);
                long lastRestDuration = cursor.getLong(7);
                exercises.add(new DatabasePresetExercise(id, presetId, position, name, sets, workDuration, restDuration, lastRestDuration));
            }
        }
        finally {
            cursor.close();
        }
    }
}
