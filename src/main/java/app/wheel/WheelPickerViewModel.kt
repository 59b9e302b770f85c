package app.wheel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A wheel picker's view model: when the wheel stops scrolling (FunctionReferenceAdapter kind 0),
 * the resting position is stored in [selectedPosition] from the view model's own scope.
 */
class WheelPickerViewModel : ViewModel() {
    /** Hands out the scope the stop handling runs in. */
    fun interface ScopeProvider {
        fun scope(): CoroutineScope
    }

    val scopeProvider = ScopeProvider { viewModelScope }

    internal val position = MutableStateFlow(0L)

    /** The last position the wheel came to rest at. */
    val selectedPosition: StateFlow<Long> = position.asStateFlow()
}
