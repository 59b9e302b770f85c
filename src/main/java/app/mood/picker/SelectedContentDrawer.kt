/*
 * Draws an icon's content and, when selected, a round check badge over its corner with a
 * transparent ring between badge and icon. SelectedShadowDrawer computes the rects once per cache
 * pass and builds this drawer, which then runs on every draw and reuses the Path it was given.
 */
package app.mood.picker

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

class SelectedContentDrawer(
    private val selected: Boolean,
    private val cutoutPath: Path,
    private val badgeColor: Color,
    private val badgeSize: Dp,
    private val outerRect: Rect,
    private val innerRect: Rect,
    private val checkPainter: Painter,
    private val checkTint: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // cutoutPath is reset before use because the same Path instance is reused on every
            // draw; without the reset, ovals would pile up in it.
            if (selected) {
                // Cut a ring around the badge out of the content, then draw the badge on top.
                cutoutPath.reset()
                cutoutPath.addOval(outerRect)
                // ClipOp.Difference keeps the content everywhere except inside the oval, and the
                // badge is drawn after this block, so the clip does not apply to it.
                clipPath(cutoutPath, ClipOp.Difference) {
                    drawScope.drawContent()
                }
                // The radius is half of badgeSize, 9dp for 18dp, while outerRect is 22dp across,
                // so a 2dp cut-out ring stays visible around the badge.
                drawCircle(
                    color = badgeColor,
                    radius = badgeSize.toPx() / 2.0f,
                    center = outerRect.center,
                )

                // Check mark centred in the badge at its intrinsic size.
                val left = (innerRect.width - checkPainter.intrinsicSize.width) * 0.5f + innerRect.left
                // For example, with innerRect 36px wide starting at x = 100 and a 12px-wide
                // painter, left = (36 - 12) * 0.5 + 100 = 112.
                val top = (innerRect.height - checkPainter.intrinsicSize.height) * 0.5f + innerRect.top
                translate(left, top) {
                    with(checkPainter) {
                        draw(checkPainter.intrinsicSize, colorFilter = ColorFilter.tint(checkTint))
                    }
                }
            } else {
                drawContent()
            }
        }
    }
}
