package app.workout.sync

import app.data.room.ItemBatchProcessor
import app.time2.AppDispatchers
import app.workout.WorkoutRecord
import app.workout.mapper.WorkoutRepository
import kotlinx.coroutines.withContext

class WorkoutRepositoryImpl(
    val workoutsDao: ItemBatchProcessor,
    val dispatchers: AppDispatchers,
    val workoutMapper: WorkoutMapper,
) : WorkoutRepository {
    /**
     * Only the mapping runs on the io dispatcher. handleEntry then runs in the caller's context.
     */
    override suspend fun saveWorkout(workout: WorkoutRecord) {
        val databaseWorkout = withContext(dispatchers.io) {
            workoutMapper.toDatabaseWorkout(workout)
        }
        workoutsDao.handleEntry(databaseWorkout)
    }

    /**
     * All workouts are mapped before handleEntries is called, so it receives the whole batch at
     * once.
     */
    override suspend fun saveWorkouts(workouts: ArrayList<WorkoutRecord>) {
        val databaseWorkouts = withContext(dispatchers.io) {
            workouts.map { workout: WorkoutRecord -> workoutMapper.toDatabaseWorkout(workout) }
        }

        workoutsDao.handleEntries(databaseWorkouts)
    }
}
