package app.data.room;

import X2.K_2;

import app.database.DatabasePreset;

import java.util.concurrent.Callable;

public final class PresetInsertCallable implements Callable {
    public final PresetDao dao;
    public final DatabasePreset.PresetEntity preset;

    public PresetInsertCallable(PresetDao presetDao, DatabasePreset.PresetEntity presetEntity) {
        this.dao = presetDao;
        this.preset = presetEntity;
    }

    @Override
    public final Object call() {
        PresetDao dao = this.dao;
        K_2 database = dao.database;
        database.c();
        Long id;
        try {
            PresetInsertAdapter adapter = dao.insertAdapter;
            DatabasePreset.PresetEntity preset = this.preset;
            d3.i_2 statement = adapter.a();
            long rowId;
            try {
                adapter.d(statement, preset);
                // The value from j0 becomes the Long that call() returns.
                rowId = statement.j0();
            } finally {
                // The statement is handed back whether binding or execution threw or not.
                adapter.c(statement);
            }
            id = rowId;
            // o is reached only after a successful insert. f in the outer finally runs either way.
            database.o();
        } finally {
            database.f();
        }
        return id;
    }
}
