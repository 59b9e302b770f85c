/*
 * Cross-click handler: it sends a TimerCrossClick analytics request, then launches
 * FinishCrossClickHandler in the view model's scope with third argument 0.
 */
package finish.ui

import androidx.lifecycle.viewModelScope
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import kotlinx.coroutines.launch
import app.callbacks3.FinishCrossClickHandler

class CrossClickFunction(private val viewModel: FinishViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.analytics.requestData("TimerCrossClick") {}
        // Third argument 0 here, while BackFunction passes 1.
        viewModel.viewModelScope.launch(
            block = FinishCrossClickHandler(
                viewModel,
                null,
                0
            )
        )
    }
}
