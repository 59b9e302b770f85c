/*
 * Acts as the AndroidView update callback for ExerciseList: it moves a new exercise list into the
 * item adapter, refreshes the header and page items, and recomputes the bottom padding when the
 * top padding changes.
 */
package app.ui.exercises

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CommonUtils
import app.model.Exercise
import app.ui.list.HeaderAdapter
import app.ui.list.ItemAdapter
import app.ui.list.ItemDiffCallback
import app.ui.list.PageAdapter
import app.util.DimensionUtils

internal class ExerciseListUpdater(
    private val stateHolder: ItemAdapter,
    private val exercises: List<Exercise>,
    private val headerAdapter: HeaderAdapter,
    private val pageAdapter: PageAdapter,
    private val recyclerView: RecyclerView,
    private val topPadding: Float
) : (RecyclerView) -> Unit {

    override fun invoke(recycler: RecyclerView) {
        val newItems = exercises
        val oldItems = stateHolder.items
        // The diff is computed before the adapter's list is replaced and dispatched after, so each
        // insert, remove or move notification arrives once the adapter already holds the new list.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems))
        oldItems.clear()
        oldItems.addAll(newItems)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(stateHolder))
        headerAdapter.notifyItemChanged(0)
        pageAdapter.notifyItemChanged(0)
        val view = recyclerView
        // The tag holds the padding value the bottom padding was last computed for
        if (view.getTag(2131362366) != topPadding) {
            view.setTag(2131362366, topPadding)
            // The bottom padding is topPadding plus 20 dp, so a topPadding of 24 gives 44 dp,
            // converted to pixels.
            val pixels = CommonUtils.dimensionToPixels(DimensionUtils.dp(20 + topPadding), 1)
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), pixels)
        }
    }
}
