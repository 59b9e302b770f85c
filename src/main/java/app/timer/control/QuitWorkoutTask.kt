package app.timer.control

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The quit dialog's confirm (kind 0): hides the dialog, deletes the running timer and tells the
 * fullscreen activity that the run ended uncompleted.
 */
class QuitWorkoutTask(
    private val controller: TimerController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.quitDialogVisible.value = false
        controller.useCases.deleteTimerUseCase()
        timerControllerEvents.emit(TimerControllerState(false))
    }
}
