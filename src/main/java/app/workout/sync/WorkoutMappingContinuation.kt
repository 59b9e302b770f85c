/*
 * Runs one of two workout loads against the repository's DAO and maps the results to
 * WorkoutRecord: kind 0 fetches a page list, and any other kind fetches a single nullable workout.
 */
package app.workout.sync

class WorkoutMappingContinuation(
    private val kind: Int,
    private val repository: WorkoutRepositoryImpl,
    private val workoutId: Long,
) {


    suspend operator fun invoke(): Any? {
        return if (kind == 0) {
            repository.workoutsDao.fetchPage(workoutId).map {
                repository.workoutMapper.toDomainWorkout(databaseWorkout = it)
            }
        } else {
            repository.workoutsDao.fetchDelayed(workoutId)?.let {
                repository.workoutMapper.toDomainWorkout(databaseWorkout = it)
            }
        }

    }
}
