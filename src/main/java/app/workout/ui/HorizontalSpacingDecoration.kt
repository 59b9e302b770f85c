/*
 * Adds side and bottom spacing only to workout history rows.
 */
package app.workout.ui

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.dimensionToPixels

class HorizontalSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Both offsets go through dimensionToPixels once, at construction, with the DIP unit.
     */
    private val sideSpacing = dimensionToPixels(16f, TypedValue.COMPLEX_UNIT_DIP)
    private val bottomSpacing = dimensionToPixels(12f, TypedValue.COMPLEX_UNIT_DIP)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Other holder types match no branch, so outRect is left unchanged for them.
        when (parent.findContainingViewHolder(view)) {
            is WorkoutHistoryAdapter.WorkoutHistoryViewHolder -> {
                outRect.set(sideSpacing, 0, sideSpacing, bottomSpacing)
            }
        }
    }
}
