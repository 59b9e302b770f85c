/*
 * Dispatches on an integer mode to one of thirteen three-argument behaviours. Eleven of the modes
 * 0 to 11 cast their arguments to a View, a WindowInsetsCompat and an InitialPadding and rewrite
 * some edges of the view's padding, while mode 3 only checks its arguments. Most padding branches
 * compute an edge as a stored InitialPadding value plus an inset from getInsets for a fixed type
 * mask, so the edges they recompute do not build on padding set by an earlier call. Any mode
 * outside 0 to 11 is handled as a Compose layout callback that measures its child at full width
 * with a height capped by an aspect ratio.
 */
package app.debugmenu

import android.view.View

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.core.view.WindowInsetsCompat

import windowinsets.InitialPadding

/**
 * Shared callback that applies window insets to a view's padding, picked by [mode].
 * The last mode is a layout lambda that caps the measured height by an aspect ratio.
 */
class PaddingInsetsHandler(val mode: Int) : (Any?, Any?, Any?) -> Any {
    /**
     * Every argument is cast without checks, so the wrong type for the chosen mode throws
     * ClassCastException. Padding branches return the Unit from setPadding, while the layout
     * branch returns the MeasureResult from layout.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ): Any =
        when (mode) {
            // Rewrites only top and bottom, each as the inset of mask 519 plus the stored padding,
            // and keeps the view's current left and right. Example: a top inset of 24 and a stored
            // top of 16 give a top padding of 40.
            0 -> {
                val view = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                view.setPadding(
                    view.paddingLeft,
                    insets.getInsets(519).top + padding.top,
                    view.paddingRight,
                    insets.getInsets(519).bottom + padding.bottom,
                )
            }
            // Applies exactly the same padding as mode 0.
            1 -> {
                val view = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                view.setPadding(
                    view.paddingLeft,
                    insets.getInsets(519).top + padding.top,
                    view.paddingRight,
                    insets.getInsets(519).bottom + padding.bottom,
                )
            }
            // Changes only the bottom edge, setting it to the mask-519 bottom inset plus the
            // stored bottom padding; mode 8 does the same.
            2 -> {
                val dialogFragment = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                dialogFragment.setPadding(
                    dialogFragment.paddingLeft,
                    dialogFragment.paddingTop,
                    dialogFragment.paddingRight,
                    insets.getInsets(519).bottom + padding.bottom,
                )
            }
            // Only checks that all three arguments are Int and returns Unit, touching no view.
            3 -> {
                first as Int
                second as Int
                third as Int
                Unit
            }
            4 -> {
                val view = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                val imeVisible = insets.isVisible(8)
                // The bottom edge follows the keyboard while it is shown
                val bottomInsets =
                    if (imeVisible) {
                        insets.getInsets(8)
                    } else {
                        insets.getInsets(519)
                    }
                // Left, top and right come from mask 647 whatever isVisible(8) reports, so only
                // the bottom padding changes when that visibility flips.
                val systemInsets = insets.getInsets(647)
                view.setPadding(
                    padding.left + systemInsets.left,
                    padding.top + systemInsets.top,
                    padding.right + systemInsets.right,
                    padding.bottom + bottomInsets.bottom,
                )
            }
            // Clears the bottom padding to zero and ignores the insets and stored padding, which
            // are cast only to check their types.
            5 -> {
                val view = first as View
                second as WindowInsetsCompat
                third as InitialPadding
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    0,
                )
            }
            // Recomputes left and top from mask 647 plus the stored padding; right and bottom stay
            // as currently set.
            6 -> {
                val view = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                val systemInsets = insets.getInsets(647)
                view.setPadding(
                    padding.left + systemInsets.left,
                    padding.top + systemInsets.top,
                    view.paddingRight,
                    view.paddingBottom,
                )
            }
            // Recomputes left, right and bottom from mask 647 plus the stored padding and leaves
            // top as currently set.
            7 -> {
                val view = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                val systemInsets = insets.getInsets(647)
                view.setPadding(
                    padding.left + systemInsets.left,
                    view.paddingTop,
                    padding.right + systemInsets.right,
                    padding.bottom + systemInsets.bottom,
                )
            }
            8 -> {
                val dialogFragment = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                dialogFragment.setPadding(
                    dialogFragment.paddingLeft,
                    dialogFragment.paddingTop,
                    dialogFragment.paddingRight,
                    insets.getInsets(519).bottom + padding.bottom,
                )
            }
            // Same as mode 2 except that the bottom inset is read from mask 2 instead of mask 519.
            9 -> {
                val dialogFragment = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                dialogFragment.setPadding(
                    dialogFragment.paddingLeft,
                    dialogFragment.paddingTop,
                    dialogFragment.paddingRight,
                    insets.getInsets(2).bottom + padding.bottom,
                )
            }
            // Recomputes every edge except the bottom from mask 647 plus the stored padding.
            10 -> {
                val dialogFragment = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                val systemInsets = insets.getInsets(647)
                dialogFragment.setPadding(
                    padding.left + systemInsets.left,
                    padding.top + systemInsets.top,
                    padding.right + systemInsets.right,
                    dialogFragment.paddingBottom,
                )
            }
            // Recomputes all four edges, each equal to its mask-647 inset plus its stored value.
            11 -> {
                val view = first as View
                val insets = second as WindowInsetsCompat
                val padding = third as InitialPadding
                val systemInsets = insets.getInsets(647)
                view.setPadding(
                    padding.left + systemInsets.left,
                    padding.top + systemInsets.top,
                    padding.right + systemInsets.right,
                    padding.bottom + systemInsets.bottom,
                )
            }
            else -> {
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // The ratio is compared with height divided by width. Example: maxWidth 1000 and
                // maxHeight 2000 give 2.0, so the full 2000 is kept. A maxHeight of 2400 gives
                // 2.4, so the height becomes 1000 times 2.1944444, which toInt truncates to 2194.
                val maxAspectRatio = 2.1944444f
                // Height is limited to maxAspectRatio times the available width
                val height =
                    if (constraints.maxHeight.toFloat() / constraints.maxWidth <= maxAspectRatio) {
                        constraints.maxHeight
                    } else {
                        (constraints.maxWidth * maxAspectRatio).toInt()
                    }
                // Fixed constraints force the child to exactly this width and height, so it cannot
                // pick a smaller size. A maxWidth of 0 makes the ratio NaN or infinite, the
                // comparison fails, and the height becomes 0.
                val placeable = measurable.measure(Constraints.fixed(constraints.maxWidth, height))
                // Reports the placeable's size as this layout's size and places it at the
                // start-top corner; placeRelative mirrors the x position in right-to-left layouts.
                scope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = { placeable.placeRelative(0, 0) },
                )
            }
        }
}
