/*
 * Reacts only to state changes; sliding is ignored, so the sheet's position between states is
 * never touched.
 */
package app.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Callback that keeps a bottom sheet [BottomSheetBehavior.STATE_EXPANDED] by undoing any drag.
 */
class ExpandOnCollapseCallback(
  private val bottomSheetBehavior: BottomSheetBehavior<*>,
) : BottomSheetBehavior.BottomSheetCallback() {

  override fun onSlide(
    bottomSheet: View,
    slideOffset: Float,
  ) {
  }

  override fun onStateChanged(
    bottomSheet: View,
    newState: Int,
  ) {
    // As soon as a drag begins, the sheet is set back to expanded.
    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }
}
