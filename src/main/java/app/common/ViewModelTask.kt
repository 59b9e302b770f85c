package app.common

import app.history.HistoryViewModel
import app.history.ScrollToMonth
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspending view-model jobs R8 merged into one class; kind picks the job. Kind 21 (the history's
 * Today icon, after today's month is shown): today is selected and the calendar scrolls to its month.
 */
class ViewModelTask(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val viewModel = target as HistoryViewModel
                viewModel.selectDate(viewModel.today())
                viewModel.sendCommand(ScrollToMonth(viewModel.todayMonth()))
            }
        }
    }
}
