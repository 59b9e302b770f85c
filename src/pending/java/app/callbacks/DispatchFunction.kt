/*
 * Runs one of several callbacks chosen by kind, casting target and the three untyped arguments to
 * the types that branch expects. Kinds 2 to 4 measure a child under the given constraints and
 * return a layout result. Kind 0 forwards a position, and kind 1 forwards an error. Kind 5 applies
 * a selection change to text input state and returns whether it was applied. Any other kind shows
 * or hides feedback views depending on the bottom inset.
 */
package app.callbacks

import android.view.View
import androidx.compose.ui.layout.MeasureScope
import app.analytics.DispatchLambda2
import app.compose.textinput.TextInputState
import app.core.OffsetCallback
import app.core2.SelectionCallback
import app.billing.model.TextRangeDefaults
import app.functions.SuspendAction
import geometry.DpOffset
import app.ime.PlacementLambda
import app.ime.ScrollPosition
import app.layout.Measurable
import app.pointer.DurationHolder
import app.state.MutableState2
import app.text.EditValue
import app.unit.Constraints
import app.util2.AppUtils
import app.view.WindowInsets
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment
import kotlin.coroutines.CoroutineContext

// One callback implementation shared by several call sites; kind selects the behaviour.
class DispatchFunction(
    private val kind: Int,
    private val target: Any?
) : SuspendAction {
    /**
     * The return is Unit, a layout result or a Boolean, depending on the branch; pairing a kind
     * with the wrong arguments throws ClassCastException at the first cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (kind) {
            0 -> {
                val callback = target as OffsetCallback
                val previous = arg1 as DurationHolder
                val current = arg2 as DurationHolder
                val offset = arg3 as DpOffset
                // Only the current holder's position reaches the callback, wrapped in a DpOffset.
                callback.invoke(DpOffset(current.position))
                return Unit
            }
            1 -> {
                val handler = target as DispatchLambda2
                val error = arg1 as Throwable
                val context = arg3 as CoroutineContext
                handler.invoke(error)
                return Unit
            }
            2 -> {
                val state = target as MutableState2
                val scope = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                val placeable = measurable.measure(constraints)
                // The measured width is kept, but the height drops to 0 while the state is false;
                // for example, a 100x40 placeable reports 100x0.
                val height = if (state.value as Boolean) placeable.height else 0
                return scope.layout(placeable.width, height, PlacementLambda(placeable, 5))
            }
            3 -> {
                val defaults = target as TextRangeDefaults
                val scope = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                val minSize = defaults.minSize
                // minSize packs the width in the upper and the height in the lower 32 bits
                val pack = (minSize shr 32).toInt()
                // With a packed width of 48 and maxWidth 30, the width is clamped to 30; with
                // minWidth 0 and maxWidth 200, it stays 48.
                val width = pack.coerceIn(constraints.minWidth, constraints.maxWidth)
                val height0 = (minSize and 0xFFFFFFFFL).toInt()
                val heightConstrained = height0.coerceIn(constraints.minHeight, constraints.maxHeight)
                // Only the minimums are raised, so the child is at least the clamped minimum size
                // while the incoming maximums still apply.
                val constrainedConstraints = constraints.copy(minWidth = width, minHeight = heightConstrained)
                val placeable = measurable.measure(constrainedConstraints)
                return scope.layout(placeable.width, placeable.height, PlacementLambda(placeable, 6))
            }
            4 -> {
                val position = target as ScrollPosition
                val scope = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                val placeable = measurable.measure(constraints)
                // Placement is delegated to CallbackLambda, which receives the scroll position and
                // scope along with the placeable.
                return scope.layout(placeable.width, placeable.height, CallbackLambda(position, scope, placeable, 16))
            }
            5 -> {
                val state = target as TextInputState
                var selStart = arg1 as Int
                var selEnd = arg2 as Int
                val adjust = arg3 as Boolean
                // Unless adjust is set, both offsets are first mapped through the state's
                // offsetMapping.
                if (!adjust) selStart = state.offsetMapping.transform(selStart)
                if (!adjust) selEnd = state.offsetMapping.transform(selEnd)
                if (!state.isEditable) return false
                val oldSel = state.value.selection
                // The current selection is packed like minSize, with the start in the upper 32
                // bits and the end in the lower 32 bits.
                val oldStart = (oldSel shr 32).toInt()
                val oldEnd = (oldSel and 0xFFFFFFFFL).toInt()
                val changed = selStart != oldStart || selEnd != oldEnd
                if (!changed) return false
                val minSel = Math.min(selStart, selEnd)
                val maxSel = Math.max(selStart, selEnd)
                // If either endpoint falls outside 0 to the text length, the selection is dropped;
                // for text of length 5, the range (2, 7) deactivates the manager, clears the
                // handles and returns false.
                if (minSel < 0 || maxSel > state.value.content.text.length) {
                    state.selectionManager.setActive(false)
                    state.selectionManager.setHandleState(SelectionCallback.None)
                    return false
                }
                // A non-empty range from unadjusted input starts selecting; a collapsed caret or
                // adjusted input deactivates the manager and clears the handles instead.
                if (!adjust && selStart != selEnd) {
                    state.selectionManager.setSelecting(true)
                } else {
                    state.selectionManager.setActive(false)
                    state.selectionManager.setHandleState(SelectionCallback.None)
                }
                // The content is kept and the new range is packed in the given order, so a
                // reversed selection stays reversed.
                state.callbacks.onValueChange.invoke(EditValue(state.value.content, AppUtils.packRange(selStart, selEnd)))
                return true
            }
            else -> {
                val feedback = target as FeedbackFragment
                val view = arg1 as View
                val insets = arg2 as WindowInsets
                // A positive bottom inset for the requested inset type counts as the keyboard
                // being shown.
                val keyboardShown = insets.impl.getInsets(8).bottom > 0
                // The title and the message are hidden together while the keyboard is shown, and
                // both are visible otherwise.
                feedback.binding.title.setVisibility(if (!keyboardShown) View.VISIBLE else View.GONE)
                feedback.binding.message.setVisibility(if (keyboardShown) View.GONE else View.VISIBLE)
                return Unit
            }
        }
    }
}
