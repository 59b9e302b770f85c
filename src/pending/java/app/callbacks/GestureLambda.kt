/*
 * Packs five unrelated callbacks into one three-argument function, chosen by kind. Each branch
 * casts first, second and the arguments to its own types. The branches are drag tracking that
 * feeds an event channel, undelivered-element handling, choosing a pager snap target, popup
 * placement with an arrow offset, and a sink handoff. Any kind other than 0 to 3 takes the sink
 * branch.
 */
package app.callbacks

import abtest.ToggleState
import androidx.compose.ui.layout.n_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.unit.LayoutDirection
import common.ChannelFactory
import elements.ElementCallbacks
import geometry.OffsetValue
import kotlin.coroutines.CoroutineContext
import measure.Measurable
import pager.ListItemState
import pager.Threshold
import pointer.Hit
import popup.AnchorState
import popup.PopupPlacer
import snap.SnapPosition
import snapping.SnapDirection
import state.FloatHolder
import state.MutableState
import sync.Sink
import units.PackedConstraints
import units.PackedPosition
import velocity.FlowHelper
import velocity.MotionTracker

/**
 * Three-argument callback whose behaviour is selected by [kind].
 */
class GestureLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val handler = first as DragHandler
                val tracker = second as MotionTracker
                val hit = p1 as Hit
                val previousHit = p2 as Hit
                val offset = p3 as OffsetValue
                // pendingOffset is cleared on every call, even when canDrag rejects the hit.
                handler.pendingOffset = 0L

                if (handler.canDrag.invoke(hit) as Boolean) {
                    if (!handler.isDragging) {
                        // The event channel is created on the first accepted drag and then reused
                        // by later drags.
                        if (handler.events == null) {
                            handler.events = ChannelFactory.createChannel(Int.MAX_VALUE, 6, null)
                        }

                        handler.isDragging = true
                        // isDragging is set before the event loop is launched, so later calls in
                        // the same drag skip this block and no second loop is started.
                        ChannelFactory.launch(handler.coroutineScope, null, DragEventLoop(handler, null), 3)
                    }

                    FlowHelper.track(tracker, hit, 0L)
                    // Each accepted hit also updates the tracker and sends a Delta. The Delta is
                    // previousHit's position minus the supplied offset.
                    val delta = OffsetValue.minus(previousHit.position, offset.packed)
                    val channel = handler.events
                    if (channel != null) {
                        channel.trySend(DragEvent.Delta(delta, null))
                    }
                }
                return Unit
            }
            1 -> {
                val function = first as Function1<*, *>
                val context = p3 as CoroutineContext
                // This branch ignores p1 and p2 and uses only the function, the element in second
                // and the context.
                ElementCallbacks.onUndelivered(function, second, context)
                return Unit
            }
            2 -> {
                val pagerState = first as ListItemState
                val direction = second as LayoutDirection
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float

                val forward = ToggleState.isForward(pagerState, velocity)
                // Horizontal right-to-left layouts invert the direction.
                var isForward = true
                // Vertical or left-to-right layouts keep forward as it is. In a horizontal
                // right-to-left layout, a forward gesture gives false and a backward one gives
                // true.
                if (pagerState.layoutInfo().orientation == Orientation.Vertical || direction == LayoutDirection.Ltr) {
                    isForward = forward
                } else if (forward) {
                    isForward = false
                }

                val pageSize = pagerState.layoutInfo().pageSize
                // A page size of 0 gives an offset of 0 instead of dividing by it.
                // relativeDisplacement keeps only the fractional part because toInt truncates
                // toward zero: 2.7 pages gives 0.7, and -1.3 gives -0.3.
                val relativeOffset = if (pageSize == 0) 0.0f else ToggleState.scrollOffset(pagerState) / pageSize
                val relativeDisplacement = relativeOffset - relativeOffset.toInt()

                val snap = SnapDirection.resolve(velocity, pagerState.density)

                // With no snap direction there are three cases. If the displacement is past half a
                // page, the result follows isForward. If the offset reaches the threshold
                // distance, capped at half a span, the result goes against isForward. Otherwise
                // the bound with the smaller magnitude wins and ties go to upperBound: lower -30
                // and upper 50 returns -30.
                if (snap == 0) {
                    val useUpperBound = if (Math.abs(relativeDisplacement) > 0.5f) {
                        isForward
                    } else if (Math.abs(relativeOffset) >= Math.abs(Math.min(pagerState.density.toPx(Threshold.distance), pagerState.pageSpan() / 2.0f) / pagerState.pageSpan())) {
                        !isForward
                    } else {
                        !(Math.abs(lowerBound) < Math.abs(upperBound))
                    }
                    if (useUpperBound) {
                        lowerBound = upperBound
                    }
                } else if (snap != SnapPosition.Next) {
                    if (snap != SnapPosition.Previous) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }
                return lowerBound
            }
            3 -> {
                val anchorState = first as AnchorState
                val arrowOffset = second as FloatHolder
                val scope = p1 as n_2
                val measurable = p2 as Measurable
                val constraints = p3 as PackedConstraints

                val placeable: q_2 = measurable.measure(constraints.packed)
                val verticalGap = scope.m0(8)
                val horizontalMargin = scope.m0(16)
                val packed = constraints.packed
                // The left position is clamped between the minimum plus horizontalMargin and the
                // maximum minus horizontalMargin minus placeable.a.
                val minLeft = PackedConstraints.minWidth(packed) + horizontalMargin
                val maxLeft = PackedConstraints.maxWidth(packed) - horizontalMargin - placeable.a
                val anchor = anchorState.anchorPosition

                // The high 32 bits of the packed anchor give the horizontal coordinate and the low
                // 32 bits the vertical one. For example, anchor x 200 with placeable.a 100 gives
                // left 150. If maxLeft is 120, clampedLeft becomes 120 and arrowCenter becomes 50
                // + 30 = 80.
                val leftOffset = ((anchor.value as PackedPosition).packed shr 32).toInt() - placeable.a / 2
                val clampedLeft = leftOffset.coerceIn(minLeft, maxLeft)
                // Top is the anchor's vertical coordinate minus placeable.b and verticalGap.
                val topOffset = ((anchor.value as PackedPosition).packed and 0xFFFFFFFFL).toInt() - placeable.b - verticalGap
                // Horizontal centre of the arrow relative to the clamped popup.
                val arrowCenter = placeable.a / 2.0f + (leftOffset - clampedLeft)

                (arrowOffset as MutableState).setFloat(arrowCenter)
                return n_2.b0(scope, placeable.a, placeable.b, PopupPlacer(placeable, clampedLeft, topOffset, 0))
            }
            else -> {
                val sink = first as Sink
                val waiter = second as Sink.Waiter
                // The waiter's owner is written to the sink before release is called with that
                // same owner.
                Sink.ownerUpdater.set(sink, waiter.owner)
                sink.release(waiter.owner)
                return Unit
            }
        }
    }
}
