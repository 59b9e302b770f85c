/*
 * Keeps the review carousel's auto-scroll running only while the lifecycle is resumed. On resume
 * it posts the view's autoScrollTask and registers a page-change callback from autoScrollHandler.
 * On pause it cancels the task and unregisters the callback. UserReviewsView also calls onPause
 * directly when it detaches.
 */
package ui.carousel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

internal class AutoScrollObserver(
    private val reviewsView: UserReviewsView,
    val lifecycleOwner: LifecycleOwner
) :
    DefaultLifecycleObserver {

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onPause(owner: LifecycleOwner) {
        with(reviewsView) {
            handler.removeCallbacks(autoScrollTask)
        }
        pageChangeCallback?.let { reviewsView.binding.viewPager.unregisterOnPageChangeCallback(it) }
        // Cleared so that a second pause, such as the direct call on detach, does nothing more.
        pageChangeCallback = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The first advance comes 2000 ms after resume, and the task then reposts itself.
        reviewsView.handler.postDelayed(reviewsView.autoScrollTask, 2_000)
        val callback = autoScrollHandler(reviewsView, this)
        pageChangeCallback = callback
        reviewsView.binding.viewPager.registerOnPageChangeCallback(callback)
    }
}
