package app.data.room;

import X2.K_2;

import app.data.model.DatabaseTimer;

public final class TimerInsertAdapter extends X2.s_2 {
    public TimerInsertAdapter(K_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Unlike presets, id is bound as given with no nullif. An id of 0 is stored as 0 and
        // replaces any row that already has it.
        return "INSERT OR REPLACE INTO `timer` (`id`,`elapsed_time`,`last_start_time`,`state`,`prepare_duration`,`preset_id`,`start_time`,`featured_workout_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(d3.i_2 statement, Object entity) {
        DatabaseTimer.TimerEntity timerEntity = (DatabaseTimer.TimerEntity) entity;
        statement.C(1, timerEntity.getId());
        statement.C(2, timerEntity.getElapsedTime());
        statement.C(3, timerEntity.getLastStartTime());
        // The state is stored as a plain number.
        statement.C(4, timerEntity.getState());
        statement.C(5, timerEntity.getPrepareDuration());
        statement.C(6, timerEntity.getPresetId());
        statement.C(7, timerEntity.getStartTime());
        statement.C(8, timerEntity.getBraveTiaId());
    }
}
