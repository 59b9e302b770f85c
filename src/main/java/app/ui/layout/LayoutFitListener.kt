/*
 * Runs once after a layout pass and caps two views at a width read from a dimension resource. It
 * first unregisters itself. It then compares the row's first child, plus its left margin and the
 * row's right margin, against that cap. The owner's features layout, plus its horizontal margins,
 * is checked the same way. Each view that is wider gets a narrower width and is centred
 * horizontally.
 */
package app.ui.layout

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.widget.LinearLayout

/* After the first layout, narrows the row's first child and the features layout
 * when they are wider than the preferred width. */
class LayoutFitListener(
    val rootView: View,
    val row: LinearLayout,
    val owner: StandardSubscriptionViewFactory
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first, so the layout pass triggered by the width change below
        // does not call it again.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val root = rootView as LinearLayout

        val ctx = row.context
        val maxWidth = ctx.resources.getDimensionPixelSize(2131166292)
        val leftPart = row.getChildAt(0)
        val leftMargin = when(val lp = leftPart.layoutParams) {
            is MarginLayoutParams -> lp.leftMargin
            else -> 0
        }

        val rightMargin = when(val lp = row.layoutParams) {
            is MarginLayoutParams -> lp.rightMargin
            else -> 0
        }


        if (leftPart.width + leftMargin + rightMargin > maxWidth) {
            val lp = leftPart.layoutParams as LinearLayout.LayoutParams
            // For example, a cap of 600 with row margins of 16 and 16 gives the child a width of
            // 568.
            lp.width = maxWidth - when(val lp = row.layoutParams) {
                is MarginLayoutParams -> lp.leftMargin + lp.rightMargin
                else -> 0
            }
            lp.gravity = Gravity.CENTER_HORIZONTAL
            leftPart.layoutParams = lp
        }

        val featuresRoot = owner.featuresLayout
        // The features layout may be null; then only the row's first child is adjusted.
        if (featuresRoot != null) {
            val curWidth = featuresRoot.width + when(val lp = featuresRoot.layoutParams) {
                is MarginLayoutParams -> lp.leftMargin + lp.rightMargin
                else -> 0
            }

            if (curWidth > maxWidth) {
                val lp = featuresRoot.layoutParams as LinearLayout.LayoutParams
                lp.width = maxWidth - when(val lp = featuresRoot.layoutParams) {
                    is MarginLayoutParams -> lp.leftMargin + lp.rightMargin
                    else -> 0
                }
                lp.gravity = Gravity.CENTER_HORIZONTAL
                featuresRoot.layoutParams = lp
            }
        }

    }
}
