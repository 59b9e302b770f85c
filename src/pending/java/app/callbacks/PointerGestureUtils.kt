package app.callbacks

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.jvm.internal.Ref
import platform.ViewSettings
import pointer.Hit
import pointer.PagerMode
import pointer.PagerState
import pointer.PagerStateSnapshot
import pointer.PointerHandler
import pointer.ToolsKt

/**
 * Shared pointer gesture helpers.
 */
object PointerGestureUtils {

    object PagerConstants {
        // Factor applied to the slop for the scaled pointer mode.
        val DragThreshold = 0.125f / 18
    }

    /**
     * Waits until the tracked pointer moves or is released. Returns null when it is gone or consumed.
     */
    suspend fun awaitHitChange(state: PagerState, startToken: Long): Hit? {
        // A pointer that is absent or not pressed at the start ends tracking at once.
        if (hasNoHitAt((state as PointerHandler.Impl).owner.currentEvent, startToken)) {
            return null
        }
        var token = startToken
        var change: Hit?
        while (true) {
            val event = state.awaitNext()
            // If the tracked id disappears from the event, change stays null and the result is
            // null.
            change = event.hits.firstOrNull { candidate -> ToolsKt.sameId(candidate.id, token) }
            if (change == null) {
                break
            }
            if (ToolsKt.isReleased(change)) {
                // Continue with another pressed pointer, if there is one.
                val pressed = event.hits.firstOrNull { candidate -> candidate.pressed } ?: break
                // Tracking moves to the new pointer's id, so later events are matched against it.
                token = pressed.id
            } else if (ToolsKt.hasMoved(change)) {
                break
            }
        }
        // A consumed change is reported as null, the same as a lost pointer.
        return if (change != null && !change.isConsumed()) change else null
    }

    /**
     * Tracks the pointer until the settings' timeout expires; on timeout the last known hit is returned.
     */
    suspend fun awaitHitOrTimeout(state: PagerState, startToken: Long): Hit? {
        val impl = state as PointerHandler.Impl
        if (hasNoHitAt(impl.owner.currentEvent, startToken)) {
            return null
        }

        val firstHit = impl.owner.currentEvent.hits.firstOrNull { candidate ->
            ToolsKt.sameId(candidate.id, startToken)
        } ?: return null

        val capturedHit = Ref.ObjectRef<Hit>()
        val matchingHit = Ref.ObjectRef<Hit>()
        matchingHit.element = firstHit

        val timeout = impl.settings().longPressTimeout()

        return try {
            val finished = Ref.BooleanRef()
            // finished is set inside the block. If the block returns without setting it, the
            // result is null.
            impl.withTimeout(timeout, TimeoutLambda(finished, matchingHit, capturedHit, null))
            if (finished.element) {
                capturedHit.element ?: firstHit
            } else {
                null
            }
        } catch (exception: PointerEventTimeoutCancellationException) {
            // On timeout, the latest captured hit is returned, or the first hit if nothing was
            // captured.
            capturedHit.element ?: firstHit
        }
    }

    /**
     * Reports every change of the pointer to [onDrag]. Returns true when the pointer is released,
     * false when it is lost or consumed.
     */
    suspend fun awaitDragStop(
        state: PagerState,
        startToken: Long,
        onDrag: Function1<Any?, Unit>
    ): Boolean {
        var nextHit = awaitHitChange(state, startToken)
        while (true) {
            // A lost or consumed pointer ends the drag with false.
            val hit = nextHit ?: return false
            if (ToolsKt.isReleased(hit)) {
                return true
            }

            onDrag.invoke(hit)
            // The next wait uses hit.id, so a switch to another pressed pointer carries over.
            nextHit = awaitHitChange(state, hit.id)
        }
    }

    fun hasNoHitAt(snapshot: PagerStateSnapshot, token: Long): Boolean {
        val hit = snapshot.hits.firstOrNull { candidate -> ToolsKt.sameId(candidate.id, token) }
        // True when the pointer is absent or present but not pressed.
        return !(hit != null && hit.pressed)
    }

    fun scaledFlingDelta(settings: ViewSettings, pagerMode: Int): Float {
        // Only the scaled mode shrinks the slop. Every other mode uses it unchanged.
        return if (pagerMode == PagerMode.Scaled) settings.touchSlop() * PagerConstants.DragThreshold else settings.touchSlop()
    }
}
