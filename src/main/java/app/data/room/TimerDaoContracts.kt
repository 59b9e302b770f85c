package app.data.room

import app.database.DatabasePreset
import app.database.DatabasePresetExercise
import app.database.DatabaseTimerExercise
import app.database.DatabaseTimerModel
import app.database.DatabaseWorkout
import app.database.DatabaseWorkoutExercise
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `timer` and `timer_exercises` tables (TimerDaoImpl). Only one timer is stored:
 * saving replaces it.
 */
abstract class DataRequestHandler {
    /** Deletes the stored timer. */
    abstract suspend fun prepare()

    /** Replaces the stored timer in one transaction (runs [save]). */
    abstract suspend fun execute(timer: DatabaseTimerModel)

    abstract suspend fun sendRequest(entity: DatabaseTimerModel.Entity)

    abstract suspend fun sendResults(timers: List<DatabaseTimerExercise>)

    /** The stored timer with its exercises, or null; emits again on every change. */
    abstract fun getDispatcher(): Flow<DatabaseTimerModel?>

    suspend fun insert(timer: DatabaseTimerModel) = execute(timer)

    suspend fun deleteTimer() = prepare()

    /** The transaction body: the old timer and its exercises go, the new ones are written. */
    open suspend fun save(timer: DatabaseTimerModel) {
        prepare()
        sendRequest(timer.entity)
        sendResults(timer.exercises)
    }

    companion object {
        /**
         * Re-entry of TimerDaoContinuation (the compiled state machine of [save]): runs save for a
         * timer; a resumed call passes null, its work already done, and completes.
         */
        @JvmStatic
        suspend fun handleRequest(dao: DataRequestHandler, timer: DatabaseTimerModel?) {
            if (timer != null) dao.save(timer)
        }
    }
}

/** Room DAO of the `presets` and `preset_exercises` tables (PresetDao). */
abstract class SyncSource {
    /** Deletes the preset with this id; its exercises go with it (ON DELETE CASCADE). */
    abstract suspend fun loadSnapshot(id: Long)

    /** The preset with this id, or null. */
    abstract suspend fun saveSnapshot(id: Long): DatabasePreset?

    abstract suspend fun persistItems(items: ArrayList<DatabasePresetExercise>)

    /** Inserts or replaces the preset row and returns its id. */
    abstract suspend fun requestItem(item: DatabasePreset.Entity): Long

    /** Stores a preset with its exercises in one transaction (runs [save]) and returns its id. */
    abstract suspend fun runRequest(preset: DatabasePreset): Long

    /** Every preset with its exercises; emits again on every change. */
    abstract fun getDispatcher(): Flow<List<DatabasePreset>>

    fun observePresets(): Flow<List<DatabasePreset>> = getDispatcher()

    suspend fun deletePreset(id: Long) = loadSnapshot(id)

    suspend fun findPreset(id: Long): DatabasePreset? = saveSnapshot(id)

    /** The transaction body: the preset row, then its exercises pointed at the row's id. */
    open suspend fun save(preset: DatabasePreset): Long {
        loadSnapshot(preset.entity.id)
        val id = requestItem(preset.entity)
        persistItems(ArrayList(preset.exercises.map {
            DatabasePresetExercise(0, id, it.orderIndex, it.name, it.sets, it.workDuration, it.restDuration, it.lastRestDuration)
        }))
        return id
    }

    companion object {
        /** Re-entry of PresetDaoContinuation (see DataRequestHandler.handleRequest). */
        @JvmStatic
        suspend fun processBatch(dao: SyncSource, preset: DatabasePreset?): Long? = preset?.let { dao.save(it) }
    }
}

/** Room DAO of the `workouts` and `workout_exercises` tables (WorkoutDaoImpl). */
abstract class ItemBatchProcessor {
    /** Deletes the workout with this id; its exercises go with it (ON DELETE CASCADE). */
    abstract suspend fun fetchTimestamp(timestamp: Long)

    /** The workouts started from this preset. */
    abstract suspend fun fetchPage(presetId: Long): List<DatabaseWorkout>

    /** The workout with this id, or null. */
    abstract suspend fun fetchDelayed(timer: Long): DatabaseWorkout?

    /** Stores these workouts in one transaction (runs [save] for each). */
    abstract suspend fun processAll(entries: List<DatabaseWorkout>)

    /** Inserts or replaces the workout row and returns its id. */
    abstract suspend fun emitItem(item: DatabaseWorkout.Entity): Long

    /** Stores a workout with its exercises in one transaction (runs [save]). */
    abstract suspend fun handleEntry(entry: DatabaseWorkout)

    abstract suspend fun storeItems(entries: ArrayList<DatabaseWorkoutExercise>)

    /** The workouts of one day (epoch day), oldest first; emits again on every change. */
    abstract fun getDelayedFlow(date: Long): Flow<List<DatabaseWorkout>>

    /** The days (epoch days) that have workouts; emits again on every change. */
    abstract fun getFlow(): Flow<List<Long>>

    suspend fun handleEntries(entries: List<DatabaseWorkout>) = processAll(entries)

    fun getWorkoutsForEpochDay(epochDay: Long): Flow<List<DatabaseWorkout>> = getDelayedFlow(epochDay)

    suspend fun deleteWorkout(id: Long) = fetchTimestamp(id)

    /** The transaction body: the workout row, then its exercises pointed at the row's id. */
    open suspend fun save(workout: DatabaseWorkout) {
        val id = emitItem(workout.entity)
        storeItems(ArrayList(workout.exercises.map { it.copy(id = 0, workoutId = id) }))
    }

    open suspend fun saveAll(workouts: List<DatabaseWorkout>) {
        workouts.forEach { save(it) }
    }

    companion object {
        /** Re-entry of WorkoutDaoLoadContinuation (see DataRequestHandler.handleRequest). */
        @JvmStatic
        suspend fun processList(dao: ItemBatchProcessor, workouts: List<DatabaseWorkout>?) {
            if (workouts != null) dao.saveAll(workouts)
        }

        /** Re-entry of WorkoutDaoSaveContinuation (see DataRequestHandler.handleRequest). */
        @JvmStatic
        suspend fun processEntry(dao: ItemBatchProcessor, workout: DatabaseWorkout?) {
            if (workout != null) dao.save(workout)
        }
    }
}
