/*
 * Chooses where a dropdown popup sits in the window relative to its anchor. calculatePosition
 * converts the dp offset and the menu minimum height to pixels. It then tries a short list of
 * horizontal positions and then vertical ones, keeping the first that fits and otherwise falling
 * back to a fixed choice. The final popup rectangle is passed with the anchor bounds to the
 * callback before the offset is returned.
 */
package app.ui4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal data class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    private val onPositionCalculated: (IntRect, IntRect) -> Unit = { _, _ -> }
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val minHeightPx = with(density) { menuMinHeight.roundToPx() }
        val offsetX = with(density) { contentOffset.x.roundToPx() }
        val offsetY = with(density) { contentOffset.y.roundToPx() }
        val anchorStart = anchorBounds.left + offsetX
        // This position lines the popup's right edge up with the anchor's right edge, moved inward
        // by the x offset.
        val anchorEnd = anchorBounds.right - offsetX - popupContentSize.width
        // The first candidate that fits horizontally inside the window wins.
        var x = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(
                anchorStart,
                anchorEnd,
                if (anchorBounds.left >= 0) windowSize.width - popupContentSize.width else 0
            )
        } else {
            sequenceOf(
                anchorEnd,
                anchorStart,
                if (anchorBounds.right <= windowSize.width) 0 else windowSize.width - popupContentSize.width,
            )
        }.firstOrNull { x ->
            x >= 0 && x + popupContentSize.width <= windowSize.width
        } ?: anchorEnd

        val anchorTop = anchorBounds.top - offsetY
        val anchorBottom = anchorBounds.bottom + offsetY

        // The first candidate that keeps the vertical margin to the window edges wins.
        val y = sequenceOf(
            maxOf(anchorBottom, minHeightPx),
            anchorTop - popupContentSize.height,
            anchorBounds.top - popupContentSize.height / 2,
            windowSize.height - popupContentSize.height - minHeightPx
        ).firstOrNull { y ->
            y >= minHeightPx && y + popupContentSize.height <= windowSize.height - minHeightPx
        } ?: anchorTop - popupContentSize.height

        // These bounds use the same window pixel space as anchorBounds, since the callback
        // compares the two center to center.
        onPositionCalculated(
            anchorBounds,
            IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height)
        )
        return IntOffset(x, y)
    }
}
