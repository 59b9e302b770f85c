/*
 * Holds the values the workout screen renders for one timer phase, as built by
 * WorkoutUiStateMapper; being a data class, it compares by field values.
 */
package app.ui.content

import app.finish.SoundAlerts
import app.ui5.AnimatedNumberInfo

data class UiState(
    val workoutPhase: WorkoutPhase,
    val paused: Boolean,
    val animationPath: String,
    val exerciseName: String,
    val nextExerciseTip: String?,
    val remainingTimeData: AnimatedNumberInfo,
    val timeData: AnimatedNumberInfo,
    val soundAlerts: SoundAlerts,
    val ttsSupported: Boolean
)
