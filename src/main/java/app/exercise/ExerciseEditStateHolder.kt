/*
 * Turns the user's exercise input and name into one immutable UiState, exposed as a StateFlow. The
 * initial state is built in the constructor, and each updateState call rebuilds the whole state
 * from scratch rather than patching fields. One private builder derives every field: name validity
 * and error text, formatted numbers and clocks, card button states, last-rest visibility and
 * whether saving is allowed. Both last-rest visibility and the save button depend on applying the
 * input to DomainExercise.Stub and checking that the total duration is above zero.
 */
package app.exercise

import app.text.ResourceText
import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import app.ui.card2.CardState
import app.ui.util2.toLiteralText
import app.ui5.AnimatedNumberInfo
import app.util2.getTotalDuration
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseInputController
import com.zenrolio.interval.timer.feature.exercise.edit.applyState
import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration
import validation.Invalid
import validation.PresetNameValidator
import validation.Valid
import validation.ValidationError

internal class ExerciseEditStateHolder(
    userInput: ExerciseInputController.State,
    name: String,
    private val screenMode: ScreenMode,
    private val durationFormatter: TimeSpanFormatter,
    private val numberFormatter: NumberFormatter,
    private val presetNameValidator: PresetNameValidator,
) {
    /**
     * The initial state is built while the object is constructed, so buildUiState can only use
     * constructor properties. Any new field it reads must be declared above this line, or it will
     * still be unset here.
     */
    private val stateFlow = MutableStateFlow(
        buildUiState(
            state = userInput,
            name = name
        )
    )

    val uiState = stateFlow.asStateFlow()

    /**
     * The screen mode and formatters come from the instance, while the input and name come in as
     * arguments. The same input and name therefore always give the same UiState.
     */
    private fun buildUiState(state: ExerciseInputController.State, name: String): UiState {
        // The length check is done here, and the validator only supplies the message text. For
        // example, a 101-character name gives MAX_LENGTH_EXCEEDED, which marks the name invalid
        // and disables saving.
        val exerciseNameValidationResult = when {
            name.length > 100 -> Invalid(error = ValidationError.MAX_LENGTH_EXCEEDED)
            else -> Valid
        }

        // These raw resource ids are only wrapped in ResourceText and are not resolved here.
        val screenTitleTextRes = when (screenMode) {
            ScreenMode.EDIT -> 2131951645
            ScreenMode.CREATE -> 2131951647
        }
        val title = ResourceText(screenTitleTextRes)

        // This shadows the name parameter with its literal UiText form. From here on, name refers
        // to the UI text.
        val name = name.toLiteralText()

        val isValidName = exerciseNameValidationResult is Valid

        val nameErrorMessage = (exerciseNameValidationResult as? Invalid)?.let {
            presetNameValidator.errorMessage(it.error).toLiteralText()
        }

        val sets = state.sets
        val workDuration = state.workDuration
        val restDuration = state.restDuration
        val lastRestDuration = state.lastRestDuration

        // Each card carries both a raw number, used to animate the change, and the display text.
        // Durations use whole seconds, so anything below one second is dropped from the number but
        // not from the formatted clock.
        val setsData = AnimatedNumberInfo(
            number = sets.toLong(),
            text = numberFormatter.format(sets)
        )

        val workData = AnimatedNumberInfo(
            number = workDuration.inWholeSeconds,
            text = durationFormatter.formatClock(workDuration)
        )

        val restData = AnimatedNumberInfo(
            number = restDuration.inWholeSeconds,
            text = durationFormatter.formatClock(restDuration)
        )

        val lastRestData = AnimatedNumberInfo(
            number = lastRestDuration.inWholeSeconds,
            text = durationFormatter.formatClock(lastRestDuration)
        )

        // The last rest is shown only with at least two sets and a positive total. For example,
        // with sets = 1 it is hidden no matter what durations are set.
        val lastRestVisible = if (sets > 1) {
            val exercise = DomainExercise.Stub.applyState(state)
            exercise.getTotalDuration() > Duration.ZERO
        } else {
            false
        }

        // Only the exact bounds 1 and 99 disable a button. With sets = 99 only plus is disabled,
        // and any other count enables both.
        val setsCardState = when {
            sets == 1 -> CardState.MINUS_DISABLED
            sets == 99 -> CardState.PLUS_DISABLED
            else -> CardState.ENABLED
        }

        val workCardState = state.workDuration.toCardState()
        val restCardState = state.restDuration.toCardState()
        val lastRestCardState = state.lastRestDuration.toCardState()

        // Saving needs both a name of at most 100 characters and a stub exercise whose total
        // duration is above zero. For example, all durations at zero keep the button disabled.
        val saveButtonEnabled = if (isValidName) {
            val exercise = DomainExercise.Stub.applyState(state)

            exercise.getTotalDuration() > Duration.ZERO
        } else
            false

        return UiState(
            title = title,
            name = name,
            isValidName = isValidName,
            nameErrorMessage = nameErrorMessage,
            setsData = setsData,
            workData = workData,
            restData = restData,
            lastRestData = lastRestData,
            lastRestVisible = lastRestVisible,
            setsCardState = setsCardState,
            workCardState = workCardState,
            restCardState = restCardState,
            lastRestCardState = lastRestCardState,
            saveButtonEnabled = saveButtonEnabled
        )
    }

    /**
     * Zero disables minus, and any value at or above PhaseMaxDuration disables plus. A duration
     * between the two enables both buttons.
     */
    private fun Duration.toCardState(): CardState = when {
        this == Duration.ZERO -> CardState.MINUS_DISABLED
        this >= DomainExercise.PhaseMaxDuration -> CardState.PLUS_DISABLED
        else -> CardState.ENABLED
    }

    /**
     * This replaces the whole state atomically, so collectors see one new UiState per call.
     */
    fun updateState(userInput: ExerciseInputController.State, name: String) =
        stateFlow.update { buildUiState(userInput, name) }
}
