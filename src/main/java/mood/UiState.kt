/*
 * Holds the mood screen's selected workout mood and its note text.
 */
package mood

import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood

data class UiState(
    val mood: WorkoutMood,
    val noteText: String,
)
