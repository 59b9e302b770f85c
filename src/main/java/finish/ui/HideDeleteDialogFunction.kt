/*
 * Updates the view model's UI state flow so that the share tooltip flag becomes false.
 */
package finish.ui

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import kotlinx.coroutines.flow.update

class HideDeleteDialogFunction(private val viewModel: FinishViewModel) : () -> Unit {

    override fun invoke() {
        // update re-applies the copy if another writer changes the state in between, and it keeps
        // every other field as it is.
        viewModel.uiState.update {
            it.copy(
                shareTooltipVisible = false,
            )
        }
    }
}
