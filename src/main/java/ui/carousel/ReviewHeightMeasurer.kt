/*
 * A one-shot layout listener added to review items created before adapter.itemHeight is known. The
 * first one to run measures every review off-screen and stores the result in the adapter. Every
 * listener then applies the stored height to its own item, so later items skip the measuring.
 */
package ui.carousel

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.math.roundToInt
import kotlin.math.max

// Gives every review item the height of the tallest review
internal class ReviewHeightMeasurer(
    private val view: View,
    private val adapter: UserReviewsView.ReviewsAdapter,
    private val holder: UserReviewsView.ReviewsAdapter.ReviewViewHolder
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        with(adapter) {
            // Zero means the height has not been computed yet.
            if (itemHeight == 0) {
                val titleView = holder.titleView
                val bodyView = holder.bodyView
                var max2 = 0
                // Text is measured against the item's content width, not its full width.
                val width = view.width - view.paddingLeft - view.paddingRight
                val layoutParams =
                    ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                // These are detached copies, so measuring does not disturb the holder's bound
                // text.
                val titleMeasure =
                    UserReviewsView.ReviewsAdapter.copyTextStyle(titleView, layoutParams)
                val bodyMeasure =
                    UserReviewsView.ReviewsAdapter.copyTextStyle(bodyView, layoutParams)
                for (review in reviews) {
                    titleMeasure.text = view.context.getString(review.phrase)
                    bodyMeasure.text = view.context.getString(review.author)
                    // EXACTLY width with UNSPECIFIED height lets the text wrap and report its
                    // natural height.
                    titleMeasure.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    bodyMeasure.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    max2 = max(titleMeasure.measuredHeight + bodyMeasure.measuredHeight, max2)
                }
                // Item padding 16+16, 22dp at density 2 (44), max2 300 and zero text padding give
                // 376.
                val padding = view.paddingTop + view.paddingBottom +
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22f,
                            Resources.getSystem().displayMetrics
                        ).roundToInt() + max2 + titleView.paddingTop + titleView.paddingBottom + bodyView.paddingTop + bodyView.paddingBottom
                itemHeight = padding
            }
            view.layoutParams.height = itemHeight
            view.requestLayout()
        }
    }
}
