package app.session

import app.timeformat.TimeSpanFormatter
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout

/** The workout detail screen's state (WorkoutDetailViewModel.uiState). */
typealias WorkoutUiState = UiState

/** Builds the workout detail's state holder (SwitchingProvider id 28). */
class WorkoutStateHolderFactory(private val durationFormatter: TimeSpanFormatter) {
    fun createHolder(workout: DomainWorkout, workoutAccessState: WorkoutAccessState): WorkoutStateHolder =
        WorkoutStateHolder(workout, workoutAccessState, durationFormatter)
}
