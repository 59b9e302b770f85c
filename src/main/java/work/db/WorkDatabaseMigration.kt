/*
 * Applies one schema change to a Room-managed SQLite database, and the constructor's variant value
 * picks which change. Variants 0 through 9 each run a fixed set of SQL statements that add tables,
 * columns or indexes, or update rows in place. Any other variant rebuilds the presets, workouts
 * and timer tables. For each of those tables, it first reads every old row into memory, then drops
 * and recreates the table with fewer columns, then reinserts the rows with their old ids. It then
 * moves each row's sets, durations and skip-last-rest flag into a new child exercises table, with
 * one exercise row per parent.
 */
package work.db

import app.db.Exercise
import app.db.PresetV4
import app.db.TimerModelV4
import app.db.WorkoutV4
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A [Migration] implementation from version [startVersion] to [endVersion]
 * for database tables.
 */
internal class WorkDatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    // Selects which schema change this instance applies.
    @JvmField val variant: Int
) : Migration(startVersion, endVersion) {

    /**
     * Branches only on variant, not on startVersion or endVersion, so the caller must pair each
     * variant with the right version range.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Variant is not checked against a range, so any value other than 0 through 9, including
        // negatives, runs the full rebuild in the else branch.
        when (variant) {
            0 -> {
                // Each work_spec_id has at most one system_id here, and its row follows WorkSpec
                // id changes and deletes through the cascade clauses.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Copies each alarmInfo row, renaming alarm_id to system_id. This must run before
                // the drop below, or the alarm ids would be lost.
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo")
                db.execSQL("DROP TABLE IF EXISTS alarmInfo")
                // Adds each workspec's worker_class_name as a tag for that spec. OR IGNORE skips
                // any row that would break a constraint on worktag, so the statement does not
                // fail.
                db.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec")
            }
            // Sets schedule_requested_at to 0 only on rows where it is -1, interval_duration is
            // nonzero and state is not 2, 3 or 5. All other rows stay unchanged.
            1 -> db.execSQL(
                "UPDATE workspec SET schedule_requested_at=0 " + "WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0"
            )
            2 -> {
                // SQLite needs a DEFAULT to add a NOT NULL column, so every existing row gets -1
                // in both new columns.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }
            3 -> {
                // Stores one progress blob per work spec, and the cascade removes it when its
                // WorkSpec row is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            }
            // IF NOT EXISTS makes the statement harmless when the index is already present.
            4 -> db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)")
            // Existing rows get 0 through the default.
            5 -> db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
            // Existing rows get 0 through the default.
            6 -> db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
            7 -> {
                // This is the workouts layout that variants 8 and 9 extend and the else branch
                // later reads and replaces.
                db.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preset_id` INTEGER NOT NULL, `name` TEXT, `sets` INTEGER NOT NULL, `work_duration` INTEGER NOT NULL, `rest_duration` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
            }
            8 -> {
                // Note is nullable, so existing rows keep NULL notes.
                db.execSQL("ALTER TABLE workouts ADD COLUMN note TEXT")
                db.execSQL("ALTER TABLE workouts ADD COLUMN mood INTEGER NOT NULL DEFAULT 0")
                // Old timer, presets and workouts rows read 1 here, and the rebuild branch treats
                // 1 as skipLastRest true.
                db.execSQL("ALTER TABLE timer ADD COLUMN skip_last_rest INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE presets ADD COLUMN skip_last_rest INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE workouts ADD COLUMN skip_last_rest INTEGER NOT NULL DEFAULT 1")
            }
            9 -> {
                // Both columns default to -1 in workouts and timer. The rebuild branch compares
                // the timer's featured_workout_id with -1 to decide its prepare duration and
                // whether to write an exercise row.
                db.execSQL("ALTER TABLE workouts ADD COLUMN start_time INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE workouts ADD COLUMN featured_workout_id INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE timer ADD COLUMN start_time INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE timer ADD COLUMN featured_workout_id INTEGER NOT NULL DEFAULT -1")
            }
            else -> {
                // presets
                val presetsList = mutableListOf<PresetV4>()
                // getColumnIndexOrThrow throws if a column is absent, so this branch needs
                // skip_last_rest from variant 8 to be present in presets.
                db.query("SELECT * FROM presets").use { cursor ->
                    if(cursor.moveToFirst()) {
                        // moveToFirst returns false on an empty table, so the list stays empty and
                        // no rows are reinserted.
                        do {
                            presetsList.add(
                                PresetV4(
                                    id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                                    name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                                    sets = cursor.getInt(cursor.getColumnIndexOrThrow("sets")),
                                    workDuration = cursor.getLong(cursor.getColumnIndexOrThrow("work_duration")),
                                    restDuration = cursor.getLong(cursor.getColumnIndexOrThrow("rest_duration")),
                                    skipLastRest = cursor.getInt(cursor.getColumnIndexOrThrow("skip_last_rest")) == 1,
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                }
                // The drop is safe only because presetsList already holds every row. The fields
                // not kept in the new table survive only in that list.
                db.execSQL("DROP TABLE IF EXISTS presets")
                // The new presets layout keeps just id and name, plus created_in_constructor.
                // Sets, durations and skip_last_rest move to preset_exercises.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS 'presets'
                    (
                    'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    'name' TEXT NOT NULL,
                    'created_in_constructor' INTEGER NOT NULL
                    )
                    """)
                // Reinserting with the original id keeps preset_id values in workouts and
                // preset_exercises pointing at the same preset. Every migrated preset gets
                // created_in_constructor 0.
                presetsList.forEach { preset ->
                    db.insert("presets", SQLiteDatabase.CONFLICT_NONE, contentValuesOf(
                        "id" to preset.id,
                        "name" to preset.name,
                        "created_in_constructor" to 0
                    ))
                }

                // Each preset can own several ordered exercises, and deleting a preset deletes
                // them through the cascade.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS 'preset_exercises'
                    (
                    'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    'preset_id' INTEGER NOT NULL,
                    'order_index' INTEGER NOT NULL,
                    'name' TEXT NOT NULL,
                    'sets' INTEGER NOT NULL,
                    'work_duration' INTEGER NOT NULL,
                    'rest_duration' INTEGER NOT NULL,
                    'last_rest_duration' INTEGER NOT NULL,
                    FOREIGN KEY('preset_id') REFERENCES 'presets'('id') ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """)
                // Indexes the foreign key column so lookups and cascades by preset_id avoid a full
                // scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS 'index_preset_exercises_preset_id' ON 'preset_exercises' (preset_id)")
                val preset_exercisesList = mutableListOf<Exercise>()

                // Builds exactly one exercise per preset. Its id is the preset's position in the
                // list, order_index is 0 and its name is empty. For example, a preset with
                // restDuration 30000 gets last_rest_duration 0 when skipLastRest is true, and
                // 30000 when it is false.
                presetsList.forEachIndexed { index, preset ->
                    preset_exercisesList.add(
                        Exercise(
                            id = index.toLong(),
                            parentId = preset.id,
                            index = 0,
                            name = "",
                            sets = preset.sets,
                            workDuration = preset.workDuration,
                            restDuration = preset.restDuration,
                            lastRestDuration = if(preset.skipLastRest) 0L else preset.restDuration
                        )
                    )
                }
                // These inserts run after the presets rows exist, so each preset_id refers to a
                // parent row that is present.
                preset_exercisesList.forEach { exercise ->
                    db.insert("preset_exercises", SQLiteDatabase.CONFLICT_NONE, contentValuesOf(
                        "id" to exercise.id,
                        "preset_id" to exercise.parentId,
                        "order_index" to exercise.index,
                        "name" to exercise.name,
                        "sets" to exercise.sets,
                        "work_duration" to exercise.workDuration,
                        "rest_duration" to exercise.restDuration,
                        "last_rest_duration" to exercise.lastRestDuration,
                    ))
                }

                // workouts
                val workoutsList = mutableListOf<WorkoutV4>()
                // Reading needs start_time, featured_workout_id, note and mood, so variants 8 and
                // 9 must already have run. The name column is checked for NULL because the old
                // schema allows it.
                db.query("SELECT * FROM workouts").use { cursor ->
                    if(cursor.moveToFirst()) {
                        do {
                            workoutsList.add(
                                WorkoutV4(
                                    id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                                    presetId = cursor.getLong(cursor.getColumnIndexOrThrow("preset_id")),
                                    name = cursor.getColumnIndexOrThrow("name").let { if(cursor.isNull(it)) null else cursor.getString(it) },
                                    sets = cursor.getInt(cursor.getColumnIndexOrThrow("sets")),
                                    workDuration = cursor.getLong(cursor.getColumnIndexOrThrow("work_duration")),
                                    restDuration = cursor.getLong(cursor.getColumnIndexOrThrow("rest_duration")),
                                    skipLastRest = cursor.getInt(cursor.getColumnIndexOrThrow("skip_last_rest")) == 1,
                                    date = cursor.getLong(cursor.getColumnIndexOrThrow("date")),
                                    startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time")),
                                    note = cursor.getString(cursor.getColumnIndexOrThrow("note")),
                                    moodValue = cursor.getInt(cursor.getColumnIndexOrThrow("mood")),
                                    braveTiaId = cursor.getInt(cursor.getColumnIndexOrThrow("featured_workout_id")),
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                }
                // As with presets, the drop follows the full read, and workoutsList is the only
                // copy of the sets and durations.
                db.execSQL("DROP TABLE IF EXISTS workouts")
                // Sets, durations and skip_last_rest leave this table and move to
                // workout_exercises. The mood column keeps its default of 0.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS 'workouts'
                    (
                    'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    'preset_id' INTEGER NOT NULL,
                    'name' TEXT,
                    'date' INTEGER NOT NULL,
                    'start_time' INTEGER NOT NULL,
                    'note' TEXT,
                    'mood' INTEGER NOT NULL DEFAULT 0,
                    'featured_workout_id' INTEGER NOT NULL
                    )
                    """)
                // Keeping each workout's original id keeps the later workout_exercises rows tied
                // to the right parent.
                workoutsList.forEach { workout ->
                    db.insert("workouts", SQLiteDatabase.CONFLICT_NONE, contentValuesOf(
                        "id" to workout.id,
                        "preset_id" to workout.presetId,
                        "name" to workout.name,
                        "date" to workout.date,
                        "start_time" to workout.startTime,
                        "note" to workout.note,
                        "mood" to workout.moodValue,
                        "featured_workout_id" to workout.braveTiaId,
                    ))
                }

                // The same layout as preset_exercises, but keyed by workout_id.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS 'workout_exercises'
                    (
                    'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    'workout_id' INTEGER NOT NULL,
                    'order_index' INTEGER NOT NULL,
                    'name' TEXT NOT NULL,
                    'sets' INTEGER NOT NULL,
                    'work_duration' INTEGER NOT NULL,
                    'rest_duration' INTEGER NOT NULL,
                    'last_rest_duration' INTEGER NOT NULL,
                    FOREIGN KEY('workout_id') REFERENCES 'workouts'('id') ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """)
                // Indexes workout_id for lookups and cascade deletes.
                db.execSQL("CREATE INDEX IF NOT EXISTS 'index_workout_exercises_workout_id' ON 'workout_exercises' (workout_id)")
                val workout_exercisesList = mutableListOf<Exercise>()

                // One exercise per workout, built the same way as the preset exercises. For
                // example, the third workout read (index 2) gets exercise id 2, with parentId set
                // to that workout's own id.
                workoutsList.forEachIndexed { index, workout ->
                    workout_exercisesList.add(
                        Exercise(
                            id = index.toLong(),
                            parentId = workout.id,
                            index = 0,
                            name = "",
                            sets = workout.sets,
                            workDuration = workout.workDuration,
                            restDuration = workout.restDuration,
                            lastRestDuration = if(workout.skipLastRest) 0L else workout.restDuration
                        )
                    )
                }
                // Runs after the workouts inserts, so every workout_id has a matching parent row.
                workout_exercisesList.forEach { exercise ->
                    db.insert("workout_exercises", SQLiteDatabase.CONFLICT_NONE, contentValuesOf(
                        "id" to exercise.id,
                        "workout_id" to exercise.parentId,
                        "order_index" to exercise.index,
                        "name" to exercise.name,
                        "sets" to exercise.sets,
                        "work_duration" to exercise.workDuration,
                        "rest_duration" to exercise.restDuration,
                        "last_rest_duration" to exercise.lastRestDuration,
                    ))
                }

                // timer
                var timer: TimerModelV4? = null
                // Only the first row is read. Any further timer rows are lost when the table is
                // dropped.
                db.query("SELECT * FROM timer").use { cursor ->
                    if(cursor.moveToFirst()) {
                        // timer stays null when the table is empty, and that skips every insert
                        // further down.
                        timer = TimerModelV4(
                            /* id = */ cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                            /* elapsedTime = */ cursor.getLong(cursor.getColumnIndexOrThrow("elapsed_time")),
                            /* lastStartTime = */ cursor.getLong(cursor.getColumnIndexOrThrow("last_start_time")),
                            /* stateValue = */ cursor.getInt(cursor.getColumnIndexOrThrow("state")),
                            /* workDuration = */ cursor.getLong(cursor.getColumnIndexOrThrow("work_duration")),
                            /* prepareDuration = */ cursor.getLong(cursor.getColumnIndexOrThrow("prepare_duration")),
                            /* restDuration = */ cursor.getLong(cursor.getColumnIndexOrThrow("rest_duration")),
                            /* skipLastRest = */ cursor.getInt(cursor.getColumnIndexOrThrow("skip_last_rest")) == 1,
                            /* sets = */ cursor.getInt(cursor.getColumnIndexOrThrow("sets")),
                            /* presetId = */ cursor.getLong(cursor.getColumnIndexOrThrow("preset_id")),
                            /* startTime = */ cursor.getLong(cursor.getColumnIndexOrThrow("start_time")),
                            /* braveTiaId = */ cursor.getInt(cursor.getColumnIndexOrThrow("featured_workout_id")),
                        )
                    }
                }

                // Safe only because timer already holds the first row's values.
                db.execSQL("DROP TABLE IF EXISTS timer")
                // The new timer layout keeps prepare_duration, but moves sets, work and rest
                // durations, and skip_last_rest to timer_exercises.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `timer`
                    (`id` INTEGER NOT NULL,
                    `elapsed_time` INTEGER NOT NULL,
                    `last_start_time` INTEGER NOT NULL,
                    `state` INTEGER NOT NULL,
                    `prepare_duration` INTEGER NOT NULL,
                    `preset_id` INTEGER NOT NULL,
                    `start_time` INTEGER NOT NULL,
                    `featured_workout_id` INTEGER NOT NULL,
                    PRIMARY KEY(`id`)
                    )
                    """)
                // The exercises of the timer row, removed together with it through the cascade.
                db.execSQL("""
                    CREATE TABLE IF NOT EXISTS `timer_exercises`
                    (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `timer_id` INTEGER NOT NULL,
                    `order_index` INTEGER NOT NULL,
                    `name` TEXT NOT NULL,
                    `sets` INTEGER NOT NULL,
                    `work_duration` INTEGER NOT NULL,
                    `rest_duration` INTEGER NOT NULL,
                    `last_rest_duration` INTEGER NOT NULL,
                    FOREIGN KEY(`timer_id`) REFERENCES `timer`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                    """)
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_timer_exercises_timer_id` ON `timer_exercises` (`timer_id`)")

                // With no saved timer row, both new tables stay empty.
                timer?.let {
                    // prepare_duration keeps its old value only when braveTiaId is -1, and
                    // otherwise becomes 10000L. For example, braveTiaId 5 with prepareDuration
                    // 3000 stores 10000.
                    db.insert("timer", SQLiteDatabase.CONFLICT_NONE, contentValuesOf(
                        "id" to it.id,
                        "elapsed_time" to it.elapsedTime,
                        "last_start_time" to it.lastStartTime,
                        "state" to it.stateValue,
                        "prepare_duration" to if(it.braveTiaId == -1) it.prepareDuration else 10000L,
                        "preset_id" to it.presetId,
                        "start_time" to it.startTime,
                        "featured_workout_id" to it.braveTiaId,
                    ))

                    // A timer_exercises row is written only when braveTiaId is -1, with id 0 and
                    // order_index 0. Any other value leaves the timer with no exercise rows.
                    if(it.braveTiaId == -1) {
                        db.insert("timer_exercises", SQLiteDatabase.CONFLICT_NONE, contentValuesOf(
                            "id" to 0L,
                            "timer_id" to it.id,
                            "order_index" to 0,
                            "name" to "",
                            "sets" to it.sets,
                            "work_duration" to it.workDuration,
                            "rest_duration" to it.restDuration,
                            "last_rest_duration" to if(it.skipLastRest) 0L else it.restDuration,
                        ))
                    }
                }
            }
        }
    }
}
