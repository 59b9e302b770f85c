/*
 * Starts a workout from the current timer input. It chooses a preset id, builds BraveTiaParams
 * that hold a single exercise taken from the input state, and awaits TimerSuspendLambda with those
 * params.
 */
package com.zenrolio.interval.timer.feature.timer

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.timer.steps.TimerModel
import app.timer.feature.TimerSuspendLambda
import app.bravetia.BraveTiaParams
import kotlin.time.Duration

internal class StartWorkoutContinuation(private val viewModel: TimerViewModel) {

    suspend operator fun invoke() {
        // Uses the last saved preset id only while the app bar hint is visible; otherwise it falls
        // back to the stub preset's id.
        val presetId =
            if (viewModel.timerPreset.uiState.timerAppBarHintVisible) {
                viewModel.timerPreset.uiState.lastSavedPresetId
            } else {
                DomainPreset.Stub.id
            }
        val inputState = viewModel.timerInputController.state
        // braveTia comes from TimerModel.INITIAL. With skipLastRest set, 4 sets of 40 s work and
        // 20 s rest get a zero last rest instead of 20 s.
        val params = BraveTiaParams(
            presetId = presetId,
            braveTia = TimerModel.INITIAL.braveTia,
            exercises = listOf(
                DomainExercise.Stub.copy(
                    workDuration = inputState.workDuration,
                    lastRestDuration = if (inputState.skipLastRest) {
                        Duration.ZERO
                    } else {
                        inputState.restDuration
                    },
                    restDuration = inputState.restDuration,
                    sets = inputState.sets
                )
            )
        )
        (TimerSuspendLambda(viewModel, params, null, 1) as suspend () -> Any?)()
    }
}
