/*
 * Hosts a RecyclerView inside Compose that shows a banner, the exercise rows, a page item and a
 * header through one ConcatAdapter, in that position order. The adapters and the view are created
 * once and kept by remember. Their callbacks and flags are reassigned on every recomposition, so
 * they always call the latest lambdas. List and padding changes reach the view through
 * ExerciseListUpdater, which AndroidView runs as its update step.
 */
package app.ui.exercises

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CommonUtils
import app.model.Exercise
import preset.edit.state.BannerState
import preset.edit.state.PresetAccessState
import app.ui.animation.ListItemAnimator
import app.ui.list.BannerAdapter
import app.ui.list.HeaderAdapter
import app.ui.list.ItemAdapter
import app.ui.list.ItemSpacingDecoration
import app.ui.list.PageAdapter
import app.ui.list.doOnItemRangeInserted
import com.zenrolio.interval.timer.commons.ui.widget.recyclerview.SmoothScrollLayoutManager

/**
 * RecyclerView made of:
 * - BannerAdapter
 * - ItemAdapter
 * - PageAdapter
 * - HeaderAdapter
 */
@Composable
internal fun ExerciseList(
  title: String,
  exercises: List<Exercise>,
  presetAccessState: PresetAccessState,
  topPadding: Float,
  modifier: Modifier,
  onItemClick: () -> Unit,
  onPresetClicked: (Exercise) -> Unit,
  onHeaderClicked: (Exercise) -> Unit,
  onPresetButtonClicked: (PresetAccessState) -> Unit,
  onPresetLongClick: (Exercise) -> Boolean
) {
  val context = LocalContext.current
  val bannerAdapter = remember { BannerAdapter() }
  val itemAdapter = remember { ItemAdapter() }
  val pageAdapter = remember { PageAdapter() }
  val headerAdapter = remember { HeaderAdapter() }
  val concatAdapter = remember {
    ConcatAdapter(
      ConcatAdapter.Config.Builder().build(),
      bannerAdapter,
      itemAdapter,
      pageAdapter,
      headerAdapter
    )
  }
  // The banner is shown only while the access state is a BannerState, and its click reports the
  // state captured in this recomposition.
  bannerAdapter.visible = presetAccessState is BannerState
  bannerAdapter.onClick = { onPresetButtonClicked(presetAccessState) }
  itemAdapter.itemClickListener = onPresetLongClick
  // A bind flagged as a long click goes to onHeaderClicked; any other goes to onPresetClicked.
  itemAdapter.bindItem = { exercise, isLongClick ->
    if (isLongClick) onHeaderClicked(exercise) else onPresetClicked(exercise)
  }
  pageAdapter.bindHolder = { onItemClick() }
  headerAdapter.title = { title }
  val recyclerView = remember {
    RecyclerView(context).apply {
      // The updater compares its topPadding against this tag to decide whether to recompute the
      // bottom padding. NaN matches no padding value, so the first update always computes it.
      setTag(2131362366, Float.NaN)
      setHasFixedSize(true)
      setItemViewCacheSize(4)
      val newY = CommonUtils.dimensionToPixels(16, 1)
      setPadding(paddingLeft, newY, paddingRight, paddingBottom)
      // With clipping off, rows scroll through the top padding and through the bottom padding the
      // updater adds, instead of being cut at the padding edge.
      clipToPadding = false
      clipChildren = false
      layoutManager = SmoothScrollLayoutManager(context)
      adapter = concatAdapter
      addItemDecoration(ItemSpacingDecoration())
      // Change animations are off, so the notifyItemChanged(0) calls on the header and page items
      // rebind in place instead of cross-fading.
      itemAnimator = ListItemAnimator(48).apply { supportsChangeAnimations = false }
      ItemTouchHelper(itemAdapter.touchCallback).attachToRecyclerView(this)
      // Scrolls to the end when items are added
      concatAdapter.doOnItemRangeInserted { _, _ ->
        smoothScrollToPosition(concatAdapter.itemCount - 1)
      }
    }
  }
  AndroidView(
    factory = { recyclerView },
    modifier = modifier,
    update = remember(itemAdapter, exercises, headerAdapter, pageAdapter, recyclerView, topPadding) {
      ExerciseListUpdater(
        itemAdapter,
        exercises,
        headerAdapter,
        pageAdapter,
        recyclerView,
        topPadding
      )
    }
  )
}
