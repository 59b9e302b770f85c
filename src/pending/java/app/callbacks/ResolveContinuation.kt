/*
 * Loops over pointer events, reading each event in the Main pass and then in the Final pass. It
 * stops when all pointers are released, when any change is consumed or out of bounds, when the
 * event type is 2, or when the tracked pointer lifts with no other pointer pressed. Results are
 * shared through refs: hasChanged, anchor for the tracked pointer and match for its latest change.
 */
package app.callbacks

import app.pointer.DurationHolder
import app.pointer.InputModifierNode
import app.pointer.PointerPass
import app.pointer.PointerUtils
import app.pointer.Scope
import kotlin.jvm.internal.Ref

// Follows the tracked pointer until every pointer is released, an event is consumed or leaves the bounds.
class ResolveContinuation(
    @JvmField val hasChanged: Ref.BooleanRef,
    @JvmField val anchor: Ref.ObjectRef<DurationHolder>,
    @JvmField val match: Ref.ObjectRef<DurationHolder?>
) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) {
        val handler = scope as InputModifierNode.Handler
        var finished = false
        // Setting finished does not break the loop early; each iteration still awaits the Final
        // pass and updates match before the loop exits.
        while (!finished) {
            val mainEvent = handler.awaitPointerEvent(PointerPass.Main)
            if (mainEvent.changes.all { PointerUtils.isReleased(it) }) {
                finished = true
            }
            if (mainEvent.changes.any {
                    it.isConsumed || PointerUtils.isOutOfBounds(it, handler.node.boundsSize, handler.touchPadding)
                }) {
                finished = true
            }
            if (mainEvent.type == 2) {
                hasChanged.element = true
                finished = true
            }
            val finalEvent = handler.awaitPointerEvent(PointerPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                finished = true
            }
            // When the anchor lifts while another pointer is still down, tracking moves to that
            // pointer.
            if (PointerGestureUtils.isPointerUp(mainEvent, anchor.element.id)) {
                val pressed = mainEvent.changes.firstOrNull { it.pressed }
                if (pressed == null) {
                    finished = true
                } else {
                    anchor.element = pressed
                    match.element = pressed
                }
            } else {
                // Match becomes null when the event carries no change for the anchor's id.
                match.element = mainEvent.changes.firstOrNull { PointerUtils.idsEqual(it.id, anchor.element.id) }
            }
        }
    }
}
