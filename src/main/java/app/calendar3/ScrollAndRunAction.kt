/*
 * Handles two scroll commands by smoothly scrolling the list to its first position or its end,
 * then suspending twice: first until the next animation frame, so the scroll has begun, then, only
 * if the list is still moving, until its scroll state returns to idle. Each wait registers a
 * cancellation handler built from the view and the posted runnable or listener. The command's
 * callback runs only after both waits.
 */
package app.calendar3

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.history.ScrollToBottom
import app.history.ScrollToTop
import app.base.Command
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.recyclerview.widget.LinearSmoothScroller as ListSmoothScroller

/**
 * Smoothly scrolls the list to its start or end, waits until the scrolling has stopped
 * and then runs the command's callback.
 */
class ScrollAndRunAction(
    private val recyclerView: RecyclerView,
    private val context: Context,
    private val adapter: RecyclerView.Adapter<*>,
) : suspend (Command) -> Unit {

    override suspend fun invoke(command: Command) {
        if (command is ScrollToTop) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val scroller = ListSmoothScroller(context)
                // Position 0 targets the first item; when no layout manager is attached no scroll
                // starts, but the waits below still run.
                scroller.targetPosition = 0
                layoutManager.startSmoothScroll(scroller)
            }

            // Wait for the next animation frame so the smooth scroll has started
            suspendCancellableCoroutine<Unit> { continuation ->
                val resume = ResumeRunnable(continuation)
                // The cancellation handler is registered before the runnable is posted, so
                // cancellation can act on a callback that is already pending.
                @Suppress("UNCHECKED_CAST")
                    continuation.invokeOnCancellation(RemoveCallbacksAction(recyclerView, resume) as (Throwable?) -> Unit)
                recyclerView.postOnAnimation(resume)
            }

            // Skipped when the list is already idle, for example when no scroll started, because
            // an idle list would never report a change to idle and this wait would never end.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val listener = ScrollStopListener(continuation)
                    @Suppress("UNCHECKED_CAST")
                    continuation.invokeOnCancellation(RemoveScrollListenerAction(recyclerView, listener) as (Throwable?) -> Unit)
                    recyclerView.addOnScrollListener(listener)
                }
            }

            // Runs only after both waits.
            command.callback()
            return
        }

        if (command is ScrollToBottom) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val itemCount = adapter.itemCount
                val scroller = ListSmoothScroller(context)
                // Uses the adapter's item count read at the moment the scroll starts as the target
                // position.
                scroller.targetPosition = itemCount
                layoutManager.startSmoothScroll(scroller)
            }

            // Wait for the next animation frame so the smooth scroll has started
            suspendCancellableCoroutine<Unit> { continuation ->
                val resume = ResumeTask(continuation)
                @Suppress("UNCHECKED_CAST")
                    continuation.invokeOnCancellation(RemoveViewCallbacksAction(recyclerView, resume) as (Throwable?) -> Unit)
                recyclerView.postOnAnimation(resume)
            }

            // Same idle check as the top branch, using a different listener class with the same
            // behavior.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val listener = ScrollStopWaiter(continuation)
                    @Suppress("UNCHECKED_CAST")
                    continuation.invokeOnCancellation(DisposeScrollListener(recyclerView, listener) as (Throwable?) -> Unit)
                    recyclerView.addOnScrollListener(listener)
                }
            }

            command.callback()
        }
    }
}
