/*
 * Builds a new workout from the given parameters and stores it. A preset lookup, skipped for the
 * stub id, supplies the name and imported flag. The workout starts from DomainWorkout.Stub and is
 * mapped to a data record on the IO dispatcher. It is then saved through the repository, which
 * must be a WorkoutRepositoryImpl or the cast throws.
 */
package app.workout.repository

import app.preset.PresetRepositoryContract
import app.time2.AppDispatchers
import app.workout.mapper.WorkoutMapper
import app.workout.mapper.WorkoutRepository
import app.workout.sync.WorkoutRepositoryImpl
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.CreateWorkoutUseCase
import workout.WorkoutParams

class CreateWorkoutUseCaseImpl(
    private val dispatchers: AppDispatchers,
    private val workoutsDataStore: WorkoutRepository,
    private val presetsDataStore: PresetRepositoryContract,
    private val workoutMapper: WorkoutMapper,
) : CreateWorkoutUseCase {
    override suspend fun createWorkout(params: WorkoutParams) {
        // The stub preset has no stored counterpart to look up
        val preset = if (params.presetId != DomainPreset.Stub.id) {
            presetsDataStore.findPreset(params.presetId)
        } else {
            null
        }

        // Fields not listed keep their Stub values, and the start time is split into its date and
        // its time of day. When no preset was looked up, name stays null and imported falls back
        // to false.
        val workout = DomainWorkout.Stub.copy(
            presetId = params.presetId,
            name = preset?.name,
            date = params.startTime.toLocalDate(),
            startTime = params.startTime.toLocalTime(),
            note = params.note,
            mood = params.mood,
            imported = preset?.imported ?: false,
            braveTia = params.braveTia,
            exercises = params.exercises
        )

        val dataRecord = withContext(Dispatchers.IO) {
            workoutMapper.toDataWorkout(workout)
        }
        (workoutsDataStore as WorkoutRepositoryImpl).saveWorkout(dataRecord)
    }
}
