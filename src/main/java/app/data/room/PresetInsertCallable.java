package app.data.room;

import androidx.room.RoomDatabase;

import app.database.DatabasePreset;

import java.util.concurrent.Callable;

public final class PresetInsertCallable implements Callable {
    public final PresetDao dao;
    public final DatabasePreset.Entity preset;

    public PresetInsertCallable(PresetDao presetDao, DatabasePreset.Entity presetEntity) {
        this.dao = presetDao;
        this.preset = presetEntity;
    }

    @Override
    public final Object call() {
        PresetDao dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        Long id;
        try {
            PresetInsertAdapter adapter = dao.insertAdapter;
            DatabasePreset.Entity preset = this.preset;
            // insertAndReturnId binds, runs and hands the statement back; its row id is returned.
            long rowId = adapter.insertAndReturnId(preset);
            id = rowId;
            // setTransactionSuccessful is reached only after a successful insert; endTransaction runs either way.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }
}
