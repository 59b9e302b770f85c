/*
 * Base bottom sheet that opens fully expanded each time it starts. When a subclass turns
 * shouldSkipCollapsed off, the sheet also resists being dragged down.
 */
package app.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.time.Duration.Companion.milliseconds

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

  open val shouldSkipCollapsed: Boolean get() = isExpandedByDefault()

  // The pickers' name for shouldSkipCollapsed: false keeps the sheet expanded against drags.
  open fun isExpandedByDefault(): Boolean = true

  final override fun onStart() {
    super.onStart()

    // The behavior lives on the sheet's container, which is the parent of the fragment's view;
    // with no view yet, onStart leaves the sheet as the library set it.
    val parentView = view?.parent as? View

    if (parentView != null) {
      BottomSheetBehavior.from(parentView).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        skipCollapsed = true
        if (!shouldSkipCollapsed) {
          addBottomSheetCallback(ExpandOnCollapseCallback(this))
        }
      }
    }
  }

  companion object {
    val collapseDelayMs = 150.milliseconds
    val collapseDelay get() = collapseDelayMs
  }
}
