package com.zenrolio.interval.timer.feature.timer

internal class ObserveInputStateContinuation(private val viewModel: TimerViewModel) {

    suspend operator fun invoke(state: TimerInputController.State) {
        // Each input state is persisted through the settings repository.
        viewModel.settingsRepository.edit(InputStateEdit(viewModel, state))
    }
}
