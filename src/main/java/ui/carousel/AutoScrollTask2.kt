/*
 * Advances the carousel by one page, wrapping after the last review, and reposts itself every 2600
 * ms while the view is attached.
 */
package ui.carousel

import app.pager.ViewPagerScroller

internal class AutoScrollTask2(private val reviewsView: UserReviewsView) : Runnable {

    override fun run() {
        with(reviewsView) {
            // Once detached, it stops without reposting, so the loop ends.
            if (!isAttachedToWindow) return
            // With 3 reviews on page 2, (2 + 1) % 3 = 0, which wraps to the first page.
            val nextItemPosition = (binding.viewPager.currentItem + 1) % adapter.reviews.size
            // This is the width of one page: 1080 px wide with no padding and horizontalPadding
            // 270 gives 540.
            val firstSpread = (width - paddingLeft - paddingRight) - horizontalPadding - horizontalPadding
            ViewPagerScroller.scrollToItem(binding.viewPager, nextItemPosition, firstSpread)
            handler.postDelayed(this@AutoScrollTask2, 2_600)
        }
    }
}
