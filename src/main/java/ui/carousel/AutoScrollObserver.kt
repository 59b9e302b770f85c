package ui.carousel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class AutoScrollObserver(
    private val reviewsView: UserReviewsView,
    val lifecycleOwner: LifecycleOwner
) :
    DefaultLifecycleObserver {

    /**
     * Stops pending auto-scroll steps while paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        with(reviewsView) {
            handler.removeCallbacks(autoScrollTask)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The first auto-scroll step comes 2 s after resume.
        reviewsView.handler.postDelayed(reviewsView.autoScrollTask, 2_000)
        reviewsView.binding.viewPager.registerOnPageChangeCallback(autoScrollHandler(reviewsView, this))
    }
}
