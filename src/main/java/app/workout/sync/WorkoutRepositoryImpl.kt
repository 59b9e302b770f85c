/*
 * Implements WorkoutRepository over ItemBatchProcessor, mapping records with WorkoutMapper on the
 * io dispatcher. Saves map on io first, then call the DAO outside that context. Loads and deletes
 * run wholly on io, and workout dates stream as epoch-day lists adapted through DateListCollector.
 */
package app.workout.sync

import app.data.room.ItemBatchProcessor
import app.time2.AppDispatchers
import app.workout.WorkoutRecord
import app.workout.mapper.WorkoutRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class WorkoutRepositoryImpl(
    val workoutsDao: ItemBatchProcessor,
    val dispatchers: AppDispatchers,
    val workoutMapper: WorkoutMapper,
) : WorkoutRepository {
    override suspend fun saveWorkout(workout: WorkoutRecord) {
        val databaseWorkout = withContext(dispatchers.io) {
            workoutMapper.toDatabaseWorkout(workout)
        }
        workoutsDao.handleEntry(databaseWorkout)
    }

    override suspend fun saveWorkouts(workouts: List<WorkoutRecord>) {
        val databaseWorkouts = withContext(dispatchers.io) {
            workouts.map { workout: WorkoutRecord -> workoutMapper.toDatabaseWorkout(workout) }
        }

        workoutsDao.handleEntries(databaseWorkouts)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadWorkouts(presetId: Long): List<WorkoutRecord> = withContext(dispatchers.io) {
        // Kind 0 selects the page query, keyed here by preset id, and the cast matches the list
        // returned for that kind.
        WorkoutMappingContinuation(0, this@WorkoutRepositoryImpl, presetId)() as List<WorkoutRecord>
    }

    override suspend fun getWorkoutRecord(id: Long): WorkoutRecord? = withContext(dispatchers.io) {
        // Any non-zero kind yields one record, or null when the DAO finds none.
        WorkoutMappingContinuation(1, this@WorkoutRepositoryImpl, id)() as WorkoutRecord?
    }

    override suspend fun deleteWorkout(id: Long) {
        withContext(dispatchers.io) {
            workoutsDao.deleteWorkout(id)
        }
    }

    override fun workoutDates(): Flow<List<LocalDate>> =
        flow { workoutsDao.getFlow().collect(DateListCollector(this)) }.flowOn(dispatchers.io)
}
