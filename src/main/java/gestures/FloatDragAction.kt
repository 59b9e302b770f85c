package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The semantic scroll-by action: scrolls [holder]'s state by the delta along its axis. */
class FloatDragAction(
    private val holder: ScopeHolder,
    private val x: Float,
    private val y: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.state.scrollBy(if (holder.orientation == Orientation.Vertical) y else x)
    }
}
