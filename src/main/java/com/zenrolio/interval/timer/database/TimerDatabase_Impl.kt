/*
 * Concrete TimerDatabase: it builds the SQLite open helper around TimerDatabaseOpenCallback,
 * registers the six tables with the invalidation tracker, can wipe them all, and hands out DAOs.
 * The open callback reaches back into this instance through the internal accessors to run
 * callbacks, attach the opened database and start change tracking. Each DAO getter creates its DAO
 * lazily and keeps it for the life of this database instance.
 */
package com.zenrolio.interval.timer.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.room.DataRequestHandler
import app.data.room.ItemBatchProcessor
import app.data.room.PresetDao
import app.data.room.SyncSource
import app.data.room.TimerDaoImpl
import app.data.room.WorkoutDaoImpl
import db.timer.TimerDatabaseOpenCallback

class TimerDatabase_Impl : TimerDatabase() {
    /**
     * Volatile so that a DAO published inside the lock is seen fully built by threads that read it
     * outside the lock.
     */
    @Volatile
    private var _timerDao: TimerDaoImpl? = null

    @Volatile
    private var _presetDao: PresetDao? = null

    @Volatile
    private var _workoutDao: WorkoutDaoImpl? = null

    // TimerDatabaseOpenCallback lives in another package, so it reaches these protected members
    // of RoomDatabase through the three accessors below.
    internal val callbacks: List<Callback>? get() = mCallbacks

    internal fun attachDatabase(db: SupportSQLiteDatabase) {
        mDatabase = db
    }

    internal fun initInvalidationTracker(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper delegates creating, opening and checking the schema to
        // TimerDatabaseOpenCallback.
        val _openCallback = RoomOpenHelper(
            config, TimerDatabaseOpenCallback(this),
            "c8c34b69eec785d23f80181ea5214ce8", "044625963b4c4e157fae24278ee3d2e6"
        )
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The factory from the configuration chooses the SQLite implementation; this code only
        // supplies the name and the callback.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Defers foreign key checks until commit, so the tables can be emptied in any order,
            // even with parent rows deleted before child rows.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `timer`")
            _db.execSQL("DELETE FROM `presets`")
            _db.execSQL("DELETE FROM `workouts`")
            _db.execSQL("DELETE FROM `preset_exercises`")
            _db.execSQL("DELETE FROM `workout_exercises`")
            _db.execSQL("DELETE FROM `timer_exercises`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even if a delete threw; without setTransactionSuccessful the transaction rolls
            // back.
            super.endTransaction()
            // Flushes the write-ahead log into the main database file before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables and no views, so only the six named tables are watched.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables, "timer", "presets", "workouts", "preset_exercises",
            "workout_exercises", "timer_exercises"
        )
    }

    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // Each DAO type maps to an empty list, so none of them needs a provided type converter.
        _typeConvertersMap.put(DataRequestHandler::class.java, emptyList())
        _typeConvertersMap.put(SyncSource::class.java, emptyList())
        _typeConvertersMap.put(ItemBatchProcessor::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // No auto-migration specs are required.
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        // No auto-migrations exist, so the list is empty whatever specs are passed in.
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    override fun timerDao(): DataRequestHandler {
        // Double-checked locking: the unlocked read returns a cached DAO quickly, and the second
        // read under the lock keeps two threads from each building one.
        val current = _timerDao
        if (current != null) {
            return current
        } else {
            synchronized(this) {
                var dao = _timerDao
                if (dao == null) {
                    dao = TimerDaoImpl(this)
                    _timerDao = dao
                }
                return dao
            }
        }
    }

    override fun presetDao(): SyncSource {
        // Uses the same double-checked creation as timerDao; the PresetDao is returned through its
        // SyncSource type.
        val current = _presetDao
        if (current != null) {
            return current
        } else {
            synchronized(this) {
                var dao = _presetDao
                if (dao == null) {
                    dao = PresetDao(this)
                    _presetDao = dao
                }
                return dao
            }
        }
    }

    override fun workoutDao(): ItemBatchProcessor {
        // Uses the same double-checked creation; the WorkoutDaoImpl is returned as an
        // ItemBatchProcessor.
        val current = _workoutDao
        if (current != null) {
            return current
        } else {
            synchronized(this) {
                var dao = _workoutDao
                if (dao == null) {
                    dao = WorkoutDaoImpl(this)
                    _workoutDao = dao
                }
                return dao
            }
        }
    }
}
