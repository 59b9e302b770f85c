/*
 * Runs one press of a drag gesture as a hand-written suspend state machine. invoke copies the
 * captured values into a fresh instance, stores the press scope and packed position on it and
 * starts invokeSuspend. At label 0 it writes the touch x, mirrored against width when reversed and
 * minus the current offset, into dragOffset, then suspends on awaitRelease; label 1 is the
 * resumption after release. A GestureCancellationException on either path resets dragOffset to 0.
 */
package app.ui5

import androidx.compose.foundation.gestures.GestureCancellationException

import coroutines.SuspendLambdaBase
import functions.Lambda3
import geometry.OffsetValue
import gestures.PressScope
import intrinsics.CoroutineSignals
import runtime.MutableStateHolder
import runtime.StateHolder
import support.CoroutineContinuation
import util.RuntimeHelpers

class DragGestureCoroutine(
    val reversed: Boolean,
    val width: Int,
    val dragOffset: MutableStateHolder,
    val currentOffset: StateHolder,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(3, completion), Lambda3 {
    var label: Int = 0
    var pressScope: PressScope? = null
    var offset: Long = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as PressScope?
        val position = (p2 as OffsetValue).packed
        val completion = p3 as CoroutineContinuation?
        val coroutine = DragGestureCoroutine(reversed, width, dragOffset, currentOffset, completion)
        coroutine.pressScope = scope
        coroutine.offset = position
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        val state = label
        val dragOffset = this.dragOffset
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                RuntimeHelpers.throwOnFailure(result)
                return Unit
            } catch (cancel: GestureCancellationException) {
                dragOffset.setValue(0.0f)
            }
        } else {
            RuntimeHelpers.throwOnFailure(result)
            val dragger = this.pressScope
            val position = this.offset
            // The x coordinate sits in the high 32 bits of the packed offset.
            val x = Float.fromBits((position shr 32).toInt())
            // Example: reversed, width 300, x 100 and current offset 20 give 300 - 100 - 20 = 180.
            val targetValue = (if (reversed) width - x else x) - (currentOffset.getValue() as Number).toFloat()
            dragOffset.setValue(targetValue)
            try {
                // label is set before suspending so the resumed call takes the label 1 branch.
                label = 1
                if (dragger!!.awaitRelease(this) === suspended) return suspended
                return Unit
            } catch (cancel: GestureCancellationException) {
                dragOffset.setValue(0.0f)
            }
        }
        return Unit
    }
}
