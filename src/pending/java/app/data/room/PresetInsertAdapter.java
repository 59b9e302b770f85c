package app.data.room;

import X2.K_2;

import app.database.DatabasePreset;

public final class PresetInsertAdapter extends X2.s_2 {
    public PresetInsertAdapter(K_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. A nonzero id
        // replaces the existing row.
        return "INSERT OR REPLACE INTO `presets` (`id`,`name`,`created_in_constructor`,`imported`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void d(d3.i_2 statement, Object entity) {
        DatabasePreset.PresetEntity presetEntity = (DatabasePreset.PresetEntity) entity;
        statement.C(1, presetEntity.getId());
        statement.h(2, presetEntity.getName());
        // Booleans are stored as 1 or 0.
        statement.C(3, (long) (presetEntity.getCreatedInConstructor() ? 1 : 0));
        statement.C(4, (long) (presetEntity.getImported() ? 1 : 0));
    }
}
