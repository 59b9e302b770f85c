package com.zenrolio.interval.timer.feature.timer

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.timer.steps.TimerModel
import start.StartWorkoutBlock
import app.bravetia.BraveTiaParams
import kotlin.time.Duration

internal class StartWorkoutContinuation(private val viewModel: TimerViewModel) {

    suspend operator fun invoke() {
        // With the app bar visible, the workout refers to the last saved preset. Otherwise it
        // falls back to the Stub preset id.
        val presetId =
            if (viewModel.timerPresetController.uiState.isAppBarVisible) {
                viewModel.timerPresetController.uiState.lastSavedPresetId
            } else {
                DomainPreset.Stub.id
            }
        // The single exercise mirrors the current input, and the timer starts from the initial
        // featured-workout value.
        val params = BraveTiaParams(
            presetId = presetId,
            braveTiaTimer = TimerModel.INITIAL.braveTia,
            braveTiaPreset = listOf(
                DomainExercise.Stub.copy(
                    workDuration = viewModel.timerInputController.state.workDuration,
                    afterLastRest = if (viewModel.timerInputController.state.skipLastRest) {
                        // Skipping the last rest leaves zero time after the final set. For
                        // example, 3 sets of 40s work and 20s rest end right after the third work
                        // period.
                        Duration.ZERO
                    } else {
                        viewModel.timerInputController.state.restDuration

                    },
                    restDuration = viewModel.timerInputController.state.restDuration,
                    sets = viewModel.timerInputController.state.sets
                )
            )
        )
        // StartWorkoutBlock receives the built params and is run through the exact-alarms
        // permission delegate.
        viewModel.exactAlarmsPermissionDelegate.collectWithScope(
            block = StartWorkoutBlock(viewModel, params)
        )
    }
}
