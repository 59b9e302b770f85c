/*
 * Runs the finish screen's close action as a suspend lambda over a CoroutineScope, where invoke
 * just calls onCrossClick: variant 0 pauses the timer, sends an analytics request and closes the
 * screen, and any other variant finishes the workout before closing.
 */
package app.callbacks3

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FinishCrossClickHandler(
    val viewModel: FinishViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = onCrossClick()

    suspend fun onCrossClick() {
        if (variant == 0) {
            val pauseTimerUseCase = viewModel.useCases.pauseTimerUseCase
            pauseTimerUseCase.invoke()
            viewModel.analytics.requestData("FinishScreenCrossClick") {}
            viewModel.closeScreen()
        } else {
            viewModel.finishWorkout()
            viewModel.closeScreen()
        }
    }
}
