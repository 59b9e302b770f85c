/*
 * Drives the preset name dialog's state from SessionController callbacks and exposes it as a
 * read-only StateFlow. onComplete opens the dialog for a preset id with a given or default name.
 * onError re-validates each typed value against a 100-character limit. onStop hides the dialog.
 */
package app.presetname
import app.analytics2.logEvent

import android.content.Context
import app.analytics.CommonUtils
import app.analytics2.RequestCallbacks
import app.common.notImplemented
import app.common.notOverridden
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import validation.Invalid
import validation.PresetNameValidator
import validation.Valid
import validation.ValidationError

internal class PresetNameDialogViewModel(
    private val context: Context,
    private val presetNameValidator: PresetNameValidator,
    private val analytics: RequestCallbacks,
) : SessionController {

    /**
     * Reading a field declared below works because the body runs only when called, after
     * construction.
     */
    override fun getState() = stateFlowReadOnly

    private val stateFlow = MutableStateFlow(
        PresetNameDialogUiState(presetId = DomainPreset.Stub.id, visible = false, inputValue = "")
    )
    private val stateFlowReadOnly = stateFlow.asStateFlow()

    override fun onStart() = notImplemented()

    override fun onProgress(progress: Long, input: String?) = notOverridden(input)

    /**
     * Only visibility and the flag are reset; inputValue and errorMessage keep their last values.
     */
    override fun onStop() = stateFlow.update {
        it.copy(
            visible = false,
            isError = false,
        )
    }

    override fun onError(input: String) = stateFlow.update {
        // Names longer than 100 characters are rejected
        val validationResult = if (input.length > 100) {
            Invalid(ValidationError.MAX_LENGTH_EXCEEDED)
        } else {
            Valid
        }
        // The event is logged only on a change from valid to invalid. Consecutive invalid inputs,
        // such as 101 and then 102 characters, log it once.
        if (!it.isError && validationResult is Invalid) {
            analytics.logEvent("InvalidNameAlertShow")
        }

        val isError = validationResult is Invalid
        // Input is kept as typed, also empty or invalid: 101 characters stay, with isError true.
        it.copy(
            inputValue = input,
            isError = isError,
            errorMessage = if (isError) {
                presetNameValidator.errorMessage((validationResult as Invalid).error)
            } else {
                null
            }
        )
    }

    /**
     * The progress value becomes the preset id the dialog edits.
     */
    override fun onComplete(progress: Long, input: String?) = stateFlow.update {
        // A null name falls back to the localized untitled label.
        val inputName = input ?: context.getString(R.string.untitled_preset)
        it.copy(
            presetId = progress,
            visible = true,
            inputValue = inputName,
        )
    }
}
