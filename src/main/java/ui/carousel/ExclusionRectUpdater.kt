/*
 * A one-shot layout listener that marks the whole area of ViewPager2's internal RecyclerView as a
 * system gesture exclusion rect, so horizontal swipes there reach the pager.
 */
package ui.carousel

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewUserReviewsBinding

internal class ExclusionRectUpdater(
    private val view: View,
    private val binding: ViewUserReviewsBinding
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first, so the rect is set only on the first layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        with(binding) {
            (viewPager.children.firstOrNull() as? RecyclerView)?.apply {
                // The rect is in the RecyclerView's own coordinates, so it starts at 0,0.
                systemGestureExclusionRects = listOf(Rect(0, 0, width, height))
            }
        }
    }
}
