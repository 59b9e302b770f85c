/*
 * Room data access for presets and their exercises, extending SyncSource. Most overrides wrap one
 * of the callables in this package and hand it to CoroutinesRoom, which runs it and resumes the
 * given continuation with its result. The two query callables call back into
 * loadExercisesForPresets to attach exercise rows, and all of them use this object's database and
 * adapters.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.database.DatabasePreset;
import app.database.DatabasePresetExercise;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import app.room.adapters.SharedDeleteAdapter;
import app.room.adapters.SharedStatementAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class PresetDao extends SyncSource {
    public final RoomDatabase database;
    /**
     * PresetInsertCallable writes one preset row through this and gets its row id back.
     */
    public final PresetInsertAdapter insertAdapter;
    /**
     * Batch insert target for BatchCallable with kind 0.
     */
    public final SharedStatementAdapter exerciseAdapter;
    /**
     * DeleteCallable with kind 0 binds a preset id into this statement and runs it with
     * executeUpdateDelete.
     */
    public final SharedDeleteAdapter updateAdapter;

    public PresetDao(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PresetInsertAdapter(database);
        this.exerciseAdapter = new SharedStatementAdapter(database, 4);
        this.updateAdapter = new SharedDeleteAdapter(database, 11);
    }

    @Override
    public final Object loadSnapshot(long id, Continuation continuation) {
        // Deletes the preset row with this id; true asks CoroutinesRoom to run the callable in a
        // transaction context.
        DeleteCallable callable = new DeleteCallable(this, id, 0);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object saveSnapshot(long id, Continuation continuation) {
        // false is passed here, but PresetByIdQuery opens its own transaction; the
        // CancellationSignal lets a cancelled coroutine cancel the running query.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM presets WHERE id = ?", 1);
        stmt.bindLong(1, id);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PresetByIdQuery(this, stmt), continuation);
    }

    @Override
    public final Object persistItems(ArrayList items, Continuation continuation) {
        BatchCallable callable = new BatchCallable(this, items, 0);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object requestItem(DatabasePreset.Entity item, Continuation continuation) {
        PresetInsertCallable callable = new PresetInsertCallable(this, item);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object runRequest(DatabasePreset preset, Continuation continuation) {
        // Runs SyncSource.save for the preset inside one Room transaction, so everything it writes
        // commits or rolls back together; the result is the Long it produces.
        Function1<Continuation<? super Long>, Object> body = c -> PresetDao.super.save(preset, c);
        return RoomDatabaseKt.withTransaction(this.database, body, continuation);
    }

    @Override
    public final Flow getDispatcher() {
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM presets", 0);
        PresetListQuery queryCallable = new PresetListQuery(this, stmt);
        // The flow reruns PresetListQuery whenever either listed table changes, so a change to
        // exercises alone also emits a new preset list.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"preset_exercises", "presets"}, queryCallable);
    }

    public final void loadExercisesForPresets(LongSparseArray map) {
        // An empty map means no preset rows were read, so no query is built.
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in chunks.
        if (map.size() > 999) {
            // For example 2500 keys are split into chunks of 999, 999 and 502, and this method
            // runs once per chunk, keeping each query within SQLite's parameter limit.
            RelationUtil.recursiveFetchLongSparseArray(map, true, chunk -> {
                loadExercisesForPresets((LongSparseArray) chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `id`,`preset_id`,`order_index`,`name`,`sets`,`work_duration`,`rest_duration`,`last_rest_duration` FROM `preset_exercises` WHERE `preset_id` IN (");
        int count = map.size();
        // With 3 keys the SQL ends in IN (?,?,?), and the loop binds key i at parameter i+1
        // because SQLite parameters start at 1.
        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(builder.toString(), count);
        int index = 1;
        for (int i = 0; i < map.size(); ++i) {
            stmt.bindLong(index, map.keyAt(i));
            ++index;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, stmt, false, null);
        try {
            int idx = androidx.room.util.CursorUtil.getColumnIndex(cursor, "preset_id");
            // Without a preset_id column every list stays empty; the finally still closes the
            // cursor.
            if (idx == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList exercises = (ArrayList) map.get(cursor.getLong(idx));
                // Rows whose preset_id is not a key in the map are skipped.
                if (exercises == null) {
                    continue;
                }
                // Columns are read by position, matching the order of the SELECT list built above.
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
