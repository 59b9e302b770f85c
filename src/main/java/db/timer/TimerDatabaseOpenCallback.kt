/*
 * Defines the SQLite schema for the timer, presets and workouts tables and three exercise tables,
 * and runs it through the Room open-helper life cycle at schema version 6. createAllTables builds
 * the tables, indexes and the room_master_table identity row. dropAllTables removes the six entity
 * tables and tells registered callbacks about the destructive migration. onOpen attaches the
 * database, turns on foreign keys and starts invalidation tracking before user callbacks run.
 * onValidateSchema compares each table's expected TableInfo with what it reads from the file and
 * stops at the first mismatch, so its column lists must stay in step with the CREATE statements.
 */
package db.timer

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.util.dropFtsSyncTriggers
import com.zenrolio.interval.timer.database.TimerDatabase_Impl

/**
 * The 6 passed to the base is the schema version; database supplies the callbacks list and the
 * attach and invalidation-tracker methods used in the hooks below.
 */
class TimerDatabaseOpenCallback(@JvmField val database: TimerDatabase_Impl) : RoomOpenHelper.Delegate(6) {

    /**
     * Every statement uses IF NOT EXISTS, so running this on a partly built file only adds what is
     * missing; any column, default, key or index changed here must be changed the same way in
     * onValidateSchema, or the next open fails validation.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // timer is the only table whose id has no AUTOINCREMENT, so rows here take whatever id the
        // caller or SQLite's rowid rules give them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timer` (`id` INTEGER NOT NULL, `elapsed_time` INTEGER NOT NULL, `last_start_time` INTEGER NOT NULL, `state` INTEGER NOT NULL, `prepare_duration` INTEGER NOT NULL, `preset_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `featured_workout_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `created_in_constructor` INTEGER NOT NULL, `imported` INTEGER NOT NULL)")
        // mood is the only column in the schema with a SQL DEFAULT; onValidateSchema expects the
        // default "0" for it, so dropping DEFAULT 0 here makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preset_id` INTEGER NOT NULL, `name` TEXT, `date` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `note` TEXT, `mood` INTEGER NOT NULL DEFAULT 0, `featured_workout_id` INTEGER NOT NULL, `imported` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `preset_exercises` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preset_id` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `name` TEXT NOT NULL, `sets` INTEGER NOT NULL, `work_duration` INTEGER NOT NULL, `rest_duration` INTEGER NOT NULL, `last_rest_duration` INTEGER NOT NULL, FOREIGN KEY(`preset_id`) REFERENCES `presets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index name, column and ascending order must match the Index built in
        // onValidateSchema; it also lets child lookups and cascades find rows by preset_id without
        // scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_preset_exercises_preset_id` ON `preset_exercises` (`preset_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_exercises` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `name` TEXT NOT NULL, `sets` INTEGER NOT NULL, `work_duration` INTEGER NOT NULL, `rest_duration` INTEGER NOT NULL, `last_rest_duration` INTEGER NOT NULL, FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_exercises_workout_id` ON `workout_exercises` (`workout_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `timer_exercises` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timer_id` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `name` TEXT NOT NULL, `sets` INTEGER NOT NULL, `work_duration` INTEGER NOT NULL, `rest_duration` INTEGER NOT NULL, `last_rest_duration` INTEGER NOT NULL, FOREIGN KEY(`timer_id`) REFERENCES `timer`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_timer_exercises_timer_id` ON `timer_exercises` (`timer_id`)")
        // room_master_table is not dropped by dropAllTables, so it survives a destructive
        // migration and is rewritten here.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, overwriting any
        // earlier hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8c34b69eec785d23f80181ea5214ce8')")
    }

    /**
     * Only the six entity tables are dropped; IF EXISTS lets this run on a file where some of them
     * were never created.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `timer`")
        db.execSQL("DROP TABLE IF EXISTS `presets`")
        db.execSQL("DROP TABLE IF EXISTS `workouts`")
        db.execSQL("DROP TABLE IF EXISTS `preset_exercises`")
        db.execSQL("DROP TABLE IF EXISTS `workout_exercises`")
        db.execSQL("DROP TABLE IF EXISTS `timer_exercises`")
        // A null callbacks list means nothing is notified; otherwise each callback gets
        // onDestructiveMigration in list order, after all tables are gone.
        val callbacks = database.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onDestructiveMigration(db)
            }
        }
    }

    /**
     * Runs after createAllTables on a brand-new file and only forwards the event to registered
     * callbacks in list order.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = database.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onCreate(db)
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.attachDatabase(db)
        // SQLite starts each connection with foreign keys off, so this is set on every open;
        // without it the CASCADE clauses on the exercise tables do nothing.
        db.execSQL("PRAGMA foreign_keys = ON")
        // The invalidation tracker needs the attached connection, which is why it follows
        // attachDatabase.
        database.initInvalidationTracker(db)
        // User callbacks run last, so they already see foreign keys enforced and change tracking
        // in place.
        val callbacks = database.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onOpen(db)
            }
        }
    }

    /**
     * Nothing needs to happen before migrations run.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * After migrations, any FTS sync triggers left in the file are removed.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /**
     * For each of the six tables in turn it builds the expected columns, foreign keys and indices,
     * reads the real ones with TableInfo.read and compares them with equals; the first difference
     * returns a failed result whose message names the table and entity and prints both
     * descriptions, and the later tables are not checked.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val timerColumns = HashMap<String, TableInfo.Column>(8)
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin; id is position 1 because it is the whole primary key, every other column uses 0.
        timerColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        timerColumns["elapsed_time"] = TableInfo.Column("elapsed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerColumns["last_start_time"] = TableInfo.Column("last_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerColumns["state"] = TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerColumns["prepare_duration"] = TableInfo.Column("prepare_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerColumns["preset_id"] = TableInfo.Column("preset_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerColumns["start_time"] = TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerColumns["featured_workout_id"] = TableInfo.Column("featured_workout_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // timer declares no foreign keys or indices, so the file must have none either for the
        // comparison to pass.
        val timerForeignKeys = HashSet<TableInfo.ForeignKey>(0)
        val timerIndices = HashSet<TableInfo.Index>(0)
        val timerInfo = TableInfo("timer", timerColumns, timerForeignKeys, timerIndices)
        val timerExisting = TableInfo.read(db, "timer")
        if (timerInfo != timerExisting) {
            // The message carries both the expected and the found description, so a mismatch shows
            // exactly which part of the table differs.
            return RoomOpenHelper.ValidationResult(false, "timer(com.zenrolio.interval.timer.database.entity.DatabaseTimerModel.Entity).\n Expected:\n" + timerInfo + "\n Found:\n" + timerExisting)
        }
        val presetsColumns = HashMap<String, TableInfo.Column>(4)
        presetsColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        presetsColumns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetsColumns["created_in_constructor"] = TableInfo.Column("created_in_constructor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetsColumns["imported"] = TableInfo.Column("imported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val presetsForeignKeys = HashSet<TableInfo.ForeignKey>(0)
        val presetsIndices = HashSet<TableInfo.Index>(0)
        val presetsInfo = TableInfo("presets", presetsColumns, presetsForeignKeys, presetsIndices)
        val presetsExisting = TableInfo.read(db, "presets")
        if (presetsInfo != presetsExisting) {
            return RoomOpenHelper.ValidationResult(false, "presets(com.zenrolio.interval.timer.database.entity.DatabasePreset.Entity).\n Expected:\n" + presetsInfo + "\n Found:\n" + presetsExisting)
        }
        val workoutsColumns = HashMap<String, TableInfo.Column>(9)
        workoutsColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        workoutsColumns["preset_id"] = TableInfo.Column("preset_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // name and note pass false for not-null because their CREATE columns are TEXT without NOT
        // NULL.
        workoutsColumns["name"] = TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutsColumns["date"] = TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutsColumns["start_time"] = TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutsColumns["note"] = TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The default is compared as the text "0", matching DEFAULT 0 in the workouts CREATE
        // statement.
        workoutsColumns["mood"] = TableInfo.Column("mood", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
        workoutsColumns["featured_workout_id"] = TableInfo.Column("featured_workout_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutsColumns["imported"] = TableInfo.Column("imported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val workoutsForeignKeys = HashSet<TableInfo.ForeignKey>(0)
        val workoutsIndices = HashSet<TableInfo.Index>(0)
        val workoutsInfo = TableInfo("workouts", workoutsColumns, workoutsForeignKeys, workoutsIndices)
        val workoutsExisting = TableInfo.read(db, "workouts")
        if (workoutsInfo != workoutsExisting) {
            return RoomOpenHelper.ValidationResult(false, "workouts(com.zenrolio.interval.timer.database.entity.DatabaseWorkout.Entity).\n Expected:\n" + workoutsInfo + "\n Found:\n" + workoutsExisting)
        }
        val presetExercisesColumns = HashMap<String, TableInfo.Column>(8)
        presetExercisesColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        presetExercisesColumns["preset_id"] = TableInfo.Column("preset_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetExercisesColumns["order_index"] = TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetExercisesColumns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetExercisesColumns["sets"] = TableInfo.Column("sets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetExercisesColumns["work_duration"] = TableInfo.Column("work_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetExercisesColumns["rest_duration"] = TableInfo.Column("rest_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        presetExercisesColumns["last_rest_duration"] = TableInfo.Column("last_rest_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val presetExercisesForeignKeys = HashSet<TableInfo.ForeignKey>(1)
        // Arguments are parent table, on-delete action, on-update action, child columns and parent
        // columns; they must mirror the FOREIGN KEY clause in createAllTables.
        presetExercisesForeignKeys.add(TableInfo.ForeignKey("presets", "CASCADE", "NO ACTION", listOf("preset_id"), listOf("id")))
        val presetExercisesIndices = HashSet<TableInfo.Index>(1)
        // false marks the index as non-unique; the single column is sorted ASC, matching the
        // CREATE INDEX statement.
        presetExercisesIndices.add(TableInfo.Index("index_preset_exercises_preset_id", false, listOf("preset_id"), listOf("ASC")))
        val presetExercisesInfo = TableInfo("preset_exercises", presetExercisesColumns, presetExercisesForeignKeys, presetExercisesIndices)
        val presetExercisesExisting = TableInfo.read(db, "preset_exercises")
        if (presetExercisesInfo != presetExercisesExisting) {
            return RoomOpenHelper.ValidationResult(false, "preset_exercises(com.zenrolio.interval.timer.database.entity.DatabasePresetExercise).\n Expected:\n" + presetExercisesInfo + "\n Found:\n" + presetExercisesExisting)
        }
        val workoutExercisesColumns = HashMap<String, TableInfo.Column>(8)
        workoutExercisesColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        workoutExercisesColumns["workout_id"] = TableInfo.Column("workout_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutExercisesColumns["order_index"] = TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutExercisesColumns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutExercisesColumns["sets"] = TableInfo.Column("sets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutExercisesColumns["work_duration"] = TableInfo.Column("work_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutExercisesColumns["rest_duration"] = TableInfo.Column("rest_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        workoutExercisesColumns["last_rest_duration"] = TableInfo.Column("last_rest_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val workoutExercisesForeignKeys = HashSet<TableInfo.ForeignKey>(1)
        // Same cascade rule as preset_exercises, but keyed by workout_id against workouts.
        workoutExercisesForeignKeys.add(TableInfo.ForeignKey("workouts", "CASCADE", "NO ACTION", listOf("workout_id"), listOf("id")))
        val workoutExercisesIndices = HashSet<TableInfo.Index>(1)
        workoutExercisesIndices.add(TableInfo.Index("index_workout_exercises_workout_id", false, listOf("workout_id"), listOf("ASC")))
        val workoutExercisesInfo = TableInfo("workout_exercises", workoutExercisesColumns, workoutExercisesForeignKeys, workoutExercisesIndices)
        val workoutExercisesExisting = TableInfo.read(db, "workout_exercises")
        if (workoutExercisesInfo != workoutExercisesExisting) {
            return RoomOpenHelper.ValidationResult(false, "workout_exercises(com.zenrolio.interval.timer.database.entity.DatabaseWorkoutExercise).\n Expected:\n" + workoutExercisesInfo + "\n Found:\n" + workoutExercisesExisting)
        }
        val timerExercisesColumns = HashMap<String, TableInfo.Column>(8)
        timerExercisesColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        timerExercisesColumns["timer_id"] = TableInfo.Column("timer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerExercisesColumns["order_index"] = TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerExercisesColumns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerExercisesColumns["sets"] = TableInfo.Column("sets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerExercisesColumns["work_duration"] = TableInfo.Column("work_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerExercisesColumns["rest_duration"] = TableInfo.Column("rest_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        timerExercisesColumns["last_rest_duration"] = TableInfo.Column("last_rest_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val timerExercisesForeignKeys = HashSet<TableInfo.ForeignKey>(1)
        // timer_exercises rows follow their timer row on delete, keyed by timer_id.
        timerExercisesForeignKeys.add(TableInfo.ForeignKey("timer", "CASCADE", "NO ACTION", listOf("timer_id"), listOf("id")))
        val timerExercisesIndices = HashSet<TableInfo.Index>(1)
        timerExercisesIndices.add(TableInfo.Index("index_timer_exercises_timer_id", false, listOf("timer_id"), listOf("ASC")))
        val timerExercisesInfo = TableInfo("timer_exercises", timerExercisesColumns, timerExercisesForeignKeys, timerExercisesIndices)
        val timerExercisesExisting = TableInfo.read(db, "timer_exercises")
        if (timerExercisesInfo != timerExercisesExisting) {
            return RoomOpenHelper.ValidationResult(false, "timer_exercises(com.zenrolio.interval.timer.database.entity.DatabaseTimerExercise).\n Expected:\n" + timerExercisesInfo + "\n Found:\n" + timerExercisesExisting)
        }
        // Reached only when all six tables matched; null means there is no error message.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
