/*
 * Persists a timer input state into the stored settings by copying its fields into
 * uiState.timerInputState, keeping every other setting as it was.
 */
package com.zenrolio.interval.timer.feature.timer

import app.settings.PersistentTimerInputState

internal class ObserveInputStateContinuation(private val viewModel: TimerViewModel) {

    /**
     * The four fields are copied one to one, so a field added to State is not stored until it is
     * also mapped here.
     */
    suspend operator fun invoke(state: TimerInputController.State) {
        // Each input state is persisted through the settings repository.
        // next time.
        viewModel.settingsController.edit { settings ->
            settings.copy(
                uiState = settings.uiState.copy(
                    timerInputState = PersistentTimerInputState(
                        sets = state.sets,
                        workDuration = state.workDuration,
                        restDuration = state.restDuration,
                        skipLastRest = state.skipLastRest,
                    )
                )
            )
        }
    }
}
