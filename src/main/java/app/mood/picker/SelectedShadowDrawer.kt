/*
 * Runs inside drawWithCache to compute the badge rects once from the drawing size and layout
 * direction, then returns a DrawResult that delegates each draw to SelectedContentDrawer. The
 * geometry is recomputed only when the cache is rebuilt, not on every frame.
 */
package app.mood.picker

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Places the selection badge just past the icon's bottom end corner. */
class SelectedShadowDrawer(
    private val selected: Boolean,
    private val badgeColor: Color,
    private val checkPainter: Painter,
    private val checkTint: Color,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        // One Path is allocated per cache pass and handed to the content drawer, which resets and
        // reuses it on every draw.
        val path = Path()
        val badgeSize = 18.dp
        val borderWidth = 2.dp
        // An 18dp badge plus a 2dp border on each side gives a 22dp outer square.
        val outerSize = badgeSize + borderWidth * 2
        val offset = 6.dp
        return with(drawScope) {
            // Ltr puts the outer rect's right edge 6dp past the right edge; Rtl puts it at 22 - 6
            // = 16dp, so the left edge lands at -6dp and mirrors the overhang.
            val x = when (layoutDirection) {
                LayoutDirection.Ltr -> size.width + offset.toPx()
                LayoutDirection.Rtl -> outerSize.toPx() - offset.toPx()
            }
            // The bottom edge sits 6dp below the content, so the 22dp square spans from height -
            // 16dp to height + 6dp.
            val bottomRight = Offset(x, offset.toPx() + size.height)
            val topLeft = Offset(bottomRight.x - outerSize.toPx(), bottomRight.y - outerSize.toPx())
            val outerRect = Rect(topLeft, bottomRight)
            // innerRect is the 18dp badge square inset by the 2dp border, so it is centred in
            // outerRect, and the check mark is centred within it.
            val innerRect = Rect(
                topLeft + Offset(borderWidth.toPx(), borderWidth.toPx()),
                Size(badgeSize.toPx(), badgeSize.toPx()),
            )
            onDrawWithContent(
                SelectedContentDrawer(
                    selected = selected,
                    cutoutPath = path,
                    badgeColor = badgeColor,
                    badgeSize = badgeSize,
                    outerRect = outerRect,
                    innerRect = innerRect,
                    checkPainter = checkPainter,
                    checkTint = checkTint,
                )
            )
        }
    }
}
