/*
 * Back handler for the finish screen: each call launches FinishCrossClickHandler in the view
 * model's scope with third argument 1 and sends no analytics request.
 */
package finish.ui

import androidx.lifecycle.viewModelScope
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import kotlinx.coroutines.launch
import app.callbacks3.FinishCrossClickHandler

class BackFunction(private val viewModel: FinishViewModel) : () -> Unit {

    override fun invoke() {
        // viewModelScope cancels this coroutine if the view model is cleared.
        viewModel.viewModelScope.launch(
            block = FinishCrossClickHandler(
                viewModel,
                null,
                1
            )
        )
    }
}
