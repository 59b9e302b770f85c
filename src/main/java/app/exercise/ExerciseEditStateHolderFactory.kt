/*
 * Combines the values each screen supplies (input state, name and screen mode) with the formatters
 * and name validator that injection provides, so callers build an editor's state holder without
 * wiring those shared helpers themselves.
 */
package app.exercise

import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseInputController
import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode
import javax.inject.Inject
import validation.PresetNameValidator

/**
 * Creates the exercise editor's state holder.
 */
internal class ExerciseEditStateHolderFactory @Inject constructor(
    private val durationFormatter: TimeSpanFormatter,
    private val numberFormatter: NumberFormatter,
    private val presetNameValidator: PresetNameValidator,
) {
    /**
     * Each call constructs a new holder, with the caller's values first and then the injected
     * helpers.
     */
    fun create(userInput: ExerciseInputController.State, name: String, screenMode: ScreenMode) =
        ExerciseEditStateHolder(userInput, name, screenMode, durationFormatter, numberFormatter, presetNameValidator)
}
