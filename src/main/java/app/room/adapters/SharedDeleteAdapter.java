package app.room.adapters;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The delete statements of the DAOs, chosen by kind: 11 one preset by id, 12 the stored timer,
 * 13 one workout by id. Exercise rows go with their parent (ON DELETE CASCADE).
 */
public final class SharedDeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public SharedDeleteAdapter(@NonNull RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @NonNull
    @Override
    protected String createQuery() {
        switch (kind) {
            case 11:
                return "DELETE FROM presets WHERE id = ?";
            case 12:
                return "DELETE FROM timer";
            default:
                return "DELETE FROM workouts WHERE id = ?";
        }
    }
}
