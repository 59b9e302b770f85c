package app.pager

import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import androidx.viewpager2.widget.ViewPager2

/** Pages a carousel by a fake drag, so the pages beside the current one slide along with it. */
object ViewPagerScroller {
    fun scrollToItem(pager: ViewPager2, item: Int, pageWidth: Int) {
        val distance = pageWidth * (item - pager.currentItem)
        if (distance == 0 || !pager.beginFakeDrag()) return
        var dragged = 0
        ValueAnimator.ofInt(0, distance).apply {
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Int
                pager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            doOnEnd { pager.endFakeDrag() }
            start()
        }
    }
}
