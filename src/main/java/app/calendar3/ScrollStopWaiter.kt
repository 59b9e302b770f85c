/*
 * Resumes the waiting coroutine when scrolling becomes idle, unregistering itself beforehand so
 * the continuation is resumed at most once.
 */
package app.calendar3

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ScrollStopWaiter(
    private val continuation: CancellableContinuation<Unit>
): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this)
            continuation.resume(Unit)
        }
    }
}
