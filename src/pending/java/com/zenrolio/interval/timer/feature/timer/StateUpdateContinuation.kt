/*
 * Rebuilds the presenter's UI state from the current timer input, and the update discards the
 * previous UI state value.
 */
package com.zenrolio.interval.timer.feature.timer

import kotlinx.coroutines.flow.update

internal class StateUpdateContinuation(private val viewModel: TimerViewModel) {

    suspend operator fun invoke() {
        val presenter = viewModel.timerPresenter
        val inputState = viewModel.timerInputController.state
        presenter.uiState.update { presenter.createUiState(inputState) }
    }
}
