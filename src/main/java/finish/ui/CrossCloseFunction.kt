/*
 * Runs the same steps as CrossClickFunction: the TimerCrossClick request, then
 * FinishCrossClickHandler launched with third argument 0.
 */
package finish.ui

import androidx.lifecycle.viewModelScope
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import kotlinx.coroutines.launch
import app.callbacks3.FinishCrossClickHandler

class CrossCloseFunction(private val viewModel: FinishViewModel) : () -> Unit {

    override fun invoke() {
        // Called directly before launch, so the request goes out even before the handler coroutine
        // starts; the empty lambda is its callback.
        viewModel.analytics.requestData("TimerCrossClick") {}
        viewModel.viewModelScope.launch(
            block = FinishCrossClickHandler(
                viewModel,
                null,
                0
            )
        )
    }
}
