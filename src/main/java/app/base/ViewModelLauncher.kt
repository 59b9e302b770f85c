/*
 * Starts a BaseViewModel's suspending initialize hook inside that view model's own scope on its
 * default dispatcher, so setup runs off the caller's thread and is cancelled along with the scope.
 */
package app.base

import android.content.Context
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.launch

class ViewModelLauncher(
    toastControllerProvider: Provider<*>,
    contextProvider: Provider<*>,
) {

    companion object {

        // Starts the view model's setup work on the default dispatcher.
        @JvmStatic
        fun launch(viewModel: BaseViewModel, context: Context) {
            viewModel.viewModelScope.launch(viewModel.dispatchers.default) {
                viewModel.initialize()
            }
        }
    }
}
