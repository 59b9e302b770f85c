package com.zenrolio.interval.timer.feature.timer

import kotlinx.coroutines.flow.update
import app.timer.ui2.TimerBlockOwner
import app.timer.ui2.TimerStatePresenter

internal class InputStateUpdater(private val receiver: TimerBlockOwner) {

    operator fun invoke(inputState: TimerInputController.State) {
        // Throws ClassCastException if the receiver is not a TimerStatePresenter.
        val presenter = receiver as TimerStatePresenter
        // Replaces the whole UI state from the input state, ignoring the previous value.
        presenter.uiState.update { presenter.createUiState(inputState) }
    }
}
