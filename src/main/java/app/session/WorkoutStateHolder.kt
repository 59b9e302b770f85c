/*
 * Builds the workout detail screen state from a workout and its access state and keeps it in a
 * MutableStateFlow exposed read-only as uiState. The titles, total duration and per-exercise rows
 * are all formatted through the injected formatter, which must be a DurationFormatter. Both
 * clearDialog and updateFromWorkout replace the state with compare-and-set retries, and a rebuild
 * always hides the delete dialog.
 */
package app.session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.text.toLiteralText
import app.text.ResourceText
import app.text.UiText
import app.timeformat.DurationFormatter
import app.timeformat.TimeSpanFormatter
import app.ui5.AnimatedNumberInfo
import app.util2.AppUtils
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Builds and updates [UiState] from a [DomainWorkout] and its access state. */
class WorkoutStateHolder(
    workout: DomainWorkout,
    workoutAccessState: WorkoutAccessState,
    val durationFormatter: TimeSpanFormatter
) {

    /**
     * durationFormatter is a constructor property, so it is set before this initializer calls
     * buildUiState.
     */
    val state = MutableStateFlow(buildUiState(workout, workoutAccessState))

    val uiState = state.asStateFlow()

    /**
     * Pure with respect to the holder's state: it only reads its arguments and the formatter, so
     * it can be repeated on retry.
     */
    fun buildUiState(workout: DomainWorkout, workoutAccessState: WorkoutAccessState): UiState {
        val name = workout.name
        // A null workout name falls back to the empty-name string resource; an exercise falls back
        // in the same way when its name is empty.
        val title: UiText = name?.toLiteralText() ?: ResourceText(R.string.workout_detail_empty_name)
        // Whole seconds are truncated, so a 90.7 second workout counts as 90.
        val totalSeconds = AppUtils.getWorkoutDuration(workout).toLong(DurationUnit.SECONDS)
        val formatter = durationFormatter as DurationFormatter
        val totalDuration = AnimatedNumberInfo(
            totalSeconds,
            formatter.formatClock(AppUtils.getWorkoutDuration(workout))
        )
        val durationText = formatter.formatLongWords(AppUtils.getWorkoutDuration(workout))

        val workoutExercises = workout.exercises.mapIndexed { index, exercise ->
            val exerciseName = exercise.name.takeIf { it.isNotEmpty() }
            val exerciseTitle: UiText =
                exerciseName?.toLiteralText() ?: ResourceText(R.string.workout_detail_empty_exercise_name)
            // Work and rest show only when positive, so a zero rest gives a null rest text.
            val workDuration = if (exercise.workDuration > Duration.ZERO) {
                formatter.formatClock(exercise.workDuration)
            } else {
                null
            }
            val restDuration = if (exercise.restDuration > Duration.ZERO) {
                formatter.formatClock(exercise.restDuration)
            } else {
                null
            }
            // The last rest shows only when it differs from the normal rest; 30s and 60s shows
            // 60s, while 30s and 30s gives null.
            val lastRestDuration = if (exercise.lastRestDuration != exercise.restDuration) {
                formatter.formatClock(exercise.lastRestDuration)
            } else {
                null
            }
            // The final flag is true for every exercise except the first, and only while the
            // access state is RunningState.
            WorkoutExerciseItem(
                exercise.id,
                exerciseTitle,
                workDuration,
                restDuration,
                lastRestDuration,
                exercise.sets,
                index > 0 && workoutAccessState is RunningState
            )
        }

        // Every build sets DialogHidden, so updateFromWorkout also closes an open delete dialog.
        return UiState(
            title,
            totalDuration,
            durationText,
            workoutExercises,
            DialogHidden,
            workoutAccessState
        )
    }

    /**
     * Keeps all fields but hides the delete dialog.
     */
    fun clearDialog() {
        // Retries until the compare-and-set succeeds.
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, value.copy(deleteDialogState = DialogHidden))) return
        }
    }

    /**
     * Replaces the whole state with a fresh build, ignoring the current value.
     */
    fun updateFromWorkout(workout: DomainWorkout, workoutAccessState: WorkoutAccessState) {
        // Retries until the compare-and-set succeeds.
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, buildUiState(workout, workoutAccessState))) return
        }
    }
}
