/*
 * Linear layout manager whose smooth scroll chooses a speed value from how far the target lies
 * outside the visible items.
 */
package com.zenrolio.interval.timer.commons.ui.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation3.ScaledSmoothScroller

class SmoothScrollLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val firstVisible = findFirstVisibleItemPosition()
        val lastVisible = findLastVisibleItemPosition()
        val visibleRange = lastVisible - firstVisible
        // Take visible items 10 to 20, so visibleRange is 10. A target of 5 is 5 below the first
        // item, under 10, which picks 150f. A target of 40 is 20 past the last item, which picks
        // 50f. A target already on screen also gets 50f.
        val speed = if (
            position < firstVisible && firstVisible - position < visibleRange ||
            position > lastVisible && position - lastVisible < visibleRange
        ) {
            150f
        } else {
            50f
        }

        // The chosen value goes to ScaledSmoothScroller as its second argument.
        val linearSmoothScroller = ScaledSmoothScroller(recyclerView.context, speed)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
