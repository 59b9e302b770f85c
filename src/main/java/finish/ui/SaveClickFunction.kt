/*
 * Save button handler: it sends a FinishScreenSaveClick analytics request, then runs
 * PresetDeleteCoroutine for the view model inside a launched coroutine.
 */
package finish.ui

import androidx.lifecycle.viewModelScope
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.zenrolio.interval.timer.feature.fullscreen.finish.PresetDeleteCoroutine
import kotlinx.coroutines.launch

class SaveClickFunction(private val viewModel: FinishViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.analytics.requestData("FinishScreenSaveClick") {}
        // The click returns at once, while the invoked work runs in viewModelScope.
        viewModel.viewModelScope.launch {
            PresetDeleteCoroutine(viewModel)()
        }
    }
}
