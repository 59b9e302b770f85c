package ui.carousel

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

/** The reviews carousel's page callback: a drag by the user puts the next auto-scroll step off by a whole period. */
internal fun autoScrollHandler(reviewsView: UserReviewsView, observer: AutoScrollObserver) =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state != ViewPager2.SCROLL_STATE_DRAGGING) return
            reviewsView.handler?.removeCallbacks(reviewsView.autoScrollTask)
            if (observer.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                reviewsView.handler?.postDelayed(reviewsView.autoScrollTask, 2_600)
            }
        }
    }
