package app.timer.control

import app.bravetia.DeleteTimerUseCase
import app.bravetia.GoToNextTimerPhaseUseCase
import app.bravetia.GoToPrevTimerPhaseUseCase
import app.bravetia.ObserveTimerUseCase
import app.bravetia.PauseTimerUseCase
import app.bravetia.ToggleTimerPauseUseCase
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.Flow

/**
 * The timer use cases of the running-timer screens, in the order ActivityScopedComponent.timerUseCases
 * passes them.
 */
class TimerUseCases(
    val deleteTimerUseCase: DeleteTimerUseCase,
    val toggleTimerPauseUseCase: ToggleTimerPauseUseCase,
    val observeTimerUseCase: ObserveTimerUseCase,
    val goToNextTimerPhaseUseCase: GoToNextTimerPhaseUseCase,
    val goToPrevTimerPhaseUseCase: GoToPrevTimerPhaseUseCase,
    val pauseTimerUseCase: PauseTimerUseCase,
) {
    /** The stored timer, or null while none runs. */
    fun observeTimerModel(): Flow<TimerModel?> = observeTimerUseCase.timers()
}
