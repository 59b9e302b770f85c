/*
 * Routes leftover nested-scroll motion into a pager, but only while enabled is true. Leftover
 * scroll deltas go through the pager's scrollable state, and post-fling velocity goes into a
 * fling. Both callbacks cast pagerState to PagerStateHolder.
 */
package app.callbacks

import scroll.NestedScrollConnection
import units.PackedVelocity

class FlingConnection(
    @JvmField val pagerState: ScrollTarget,
    @JvmField var enabled: Boolean
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Long, available: Long): Long {
        // Zero velocity unless enabled.
        var remaining = 0L
        if (enabled) {
            val state = pagerState as PagerStateHolder
            // While the pager is animating it uses nothing, so remaining is all of available;
            // otherwise remaining is available minus what fling reports as used.
            val used = if (state.isAnimating) 0L else state.fling(available)
            remaining = PackedVelocity.minus(available, used)
        }
        return remaining
    }

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
        if (enabled) {
            val state = pagerState as PagerStateHolder
            if (state.scrollableState.isScrollBlocked()) {
                // Nothing consumed.
                return 0L
            }
            // The direction is applied to the axis value before dispatch and again to the
            // dispatched result, before it is turned back into an offset.
            return state.toOffset(state.applyDirection(state.scrollableState.dispatchDelta(state.applyDirection(state.axisValue(available)))))
        }
        // Nothing consumed.
        return 0L
    }
}
