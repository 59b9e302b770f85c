package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope

/**
 * A scrollable's state, its axis and the scope its semantic scroll actions run in
 * (ActionDispatcher 2 launches a FloatDragAction in it).
 */
class ScopeHolder(
    val coroutineScope: CoroutineScope,
    val state: ScrollableState,
    val orientation: Orientation,
)
