package app.callbacks3

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel

class FinishCrossClickHandler(val variant: Int, val viewModel: FinishViewModel) {
    suspend fun onCrossClick() {
        // Only variant 0 pauses and logs. Every other value finishes the workout instead, and both
        // paths close the screen last.
        if (variant == 0) {
            val pauseTimerUseCase = viewModel.timerUseCases.pauseTimerUseCase
            pauseTimerUseCase.invoke()
            viewModel.eventLogger.registerDefault("FinishScreenCrossClick")
            viewModel.closeScreen()
        } else {
            viewModel.finishWorkout()
            viewModel.closeScreen()
        }
    }
}
