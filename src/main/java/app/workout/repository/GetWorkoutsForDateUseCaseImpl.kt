/*
 * Streams the workouts stored on one calendar day as lists of domain workouts. The DAO's per-day
 * flow passes through WorkoutListCollector and then WorkoutListMappingCollector, and each stage's
 * upstream runs on the IO dispatcher. Every list the DAO emits therefore reaches callers as a list
 * of domain workouts.
 */
package app.workout.repository

import app.workout.mapper.WorkoutMapper
import app.workout.mapper.WorkoutRepository
import app.workout.sync.WorkoutListCollector
import app.workout.sync.WorkoutRepositoryImpl
import app.time2.AppDispatchers
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.time.LocalDate
import workout.GetWorkoutsForDateUseCase

class GetWorkoutsForDateUseCaseImpl(
    private val workoutsDataStore: WorkoutRepository,
    private val workoutMapper: WorkoutMapper,
    private val dispatchers: AppDispatchers,
) : GetWorkoutsForDateUseCase {

    override fun getWorkoutsForDate(date: LocalDate): Flow<List<DomainWorkout>> {
        val dao = (workoutsDataStore as WorkoutRepositoryImpl).workoutsDao
        // Days are keyed by epoch day, so the day after the epoch queries key 1.
        val records = dao.getWorkoutsForEpochDay(date.toEpochDay())
        val recordMapper = (workoutsDataStore as WorkoutRepositoryImpl).workoutMapper
        val dataWorkouts = flow {
            records.collect(WorkoutListCollector(this, recordMapper))
        }.flowOn(Dispatchers.IO)
        // Map each emitted list of data records to domain workouts
        return flow {
            dataWorkouts.collect(WorkoutListMappingCollector(this, workoutMapper))
        }.flowOn(Dispatchers.IO)
    }
}
