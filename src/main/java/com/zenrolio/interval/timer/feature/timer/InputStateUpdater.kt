/*
 * Passes each timer input state, unchanged, to the presenter whenever the instance is invoked.
 */
package com.zenrolio.interval.timer.feature.timer

import app.timer.ui2.TimerStatePresenter

internal class InputStateUpdater(private val presenter: TimerStatePresenter) {

    operator fun invoke(inputState: TimerInputController.State) {
        presenter.updateState(inputState)
    }
}
