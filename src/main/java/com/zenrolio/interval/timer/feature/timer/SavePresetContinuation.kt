/*
 * Saves the current timer input as a preset with the given id and name. It stops the timer, builds
 * a one-exercise preset from the input state, passes it to the create-preset use case, then shows
 * a toast and logs an analytics event.
 */
package com.zenrolio.interval.timer.feature.timer

import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.text.Message2
import app.analytics2.ParamsBuilder
import app.timer.params.TimerParams
import kotlin.time.Duration

internal class SavePresetContinuation(
    private val viewModel: TimerViewModel,
    private val presetId: Long,
    private val presetName: String,
) {

    suspend operator fun invoke() {
        // Stops the timer before its input is read and applied as a preset.
        viewModel.onStop()
        val inputState = viewModel.timerInputController.state
        // When skipLastRest is set, the last rest becomes zero; otherwise it equals restDuration,
        // so a 30 s rest also gives a 30 s last rest.
        val model = DomainPreset.Stub.copy(
            id = presetId,
            name = presetName,
            exercises = listOf(
                DomainExercise.Stub.copy(
                    sets = inputState.sets,
                    workDuration = inputState.workDuration,
                    restDuration = inputState.restDuration,
                    lastRestDuration = if (inputState.skipLastRest) Duration.ZERO else inputState.restDuration,
                )
            )
        )

        // Both hint flags are set to true, and the returned duration is not used here.
        viewModel.useCases.createPresetUseCase.applyPresetAndGetDuration(
            TimerParams(
                preset = model,
                appBarHint = true,
                tabBadgeHint = true
            )
        )

        viewModel.showToast(Message2(R.string.preset_saved))
        // Logs the save click with Source set to Timer.
        viewModel.analytics.requestData("PresetNameDialogSaveClick") { with(it as ParamsBuilder) {
            addParam("Source".stringParam("Timer")) }
        }
    }
}
