/*
 * Builds, inside a draw cache, the outer and inner rounded-rect paths and returns a
 * ProgressLayerDrawer as the draw-behind step. The outer path covers the whole size. The inner
 * path is inset by 2 dp on every side and has a corner radius 2 dp smaller, so the strip between
 * the two is an even border. The paths are rebuilt only when the cache is invalidated, such as on
 * a size change, while progress is still read on every draw.
 */
package app.timer

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

internal class ProgressBorderDrawer(
    private val color: Color,
    private val shadowColor: Color,
    private val progress: () -> Float,
    private val glowColor: Color
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(
        cacheDrawScope: CacheDrawScope
    ): DrawResult {
        val aspectRatio = cacheDrawScope.size.width / cacheDrawScope.size.height
        // Corners get smaller once the shape is wider than this aspect ratio
        val floatRatio = 2.1944444f / aspectRatio
        // For a 440×100 area, the aspect ratio is 4.4, which gives 2.194 / 4.4 ≈ 0.5, so the
        // corners are half of ProgressCornerRadius; narrower shapes are clamped to the full
        // radius.
        val ratio = if (floatRatio > 1.0f) 1.0f else floatRatio
        val strokeWidthPx = ProgressCornerRadius * ratio * cacheDrawScope.density
        val shadowWidthPx = 2 * cacheDrawScope.density
        val progressWidthPx = (ProgressCornerRadius * ratio * cacheDrawScope.density) - shadowWidthPx

        val outerPath = Path()
        outerPath.addRoundRect(
            RoundRect(
                0.0f,
                0.0f,
                cacheDrawScope.size.width,
                cacheDrawScope.size.height,
                CornerRadius(strokeWidthPx, strokeWidthPx)
            )
        )
        val innerPath = Path()
        innerPath.addRoundRect(
            RoundRect(
                shadowWidthPx,
                shadowWidthPx,
                cacheDrawScope.size.width - shadowWidthPx,
                cacheDrawScope.size.height - shadowWidthPx,
                CornerRadius(progressWidthPx, progressWidthPx)
            )
        )

        // color becomes the background layer, shadowColor becomes the rising progress fill, and
        // glowColor fills the strip between the two paths.
        return cacheDrawScope.onDrawBehind(
            ProgressLayerDrawer(
                outerPath = outerPath,
                backgroundColor = color,
                foregroundColor = shadowColor,
                progress = progress,
                innerPath = innerPath,
                glowColor = glowColor
            )
        )
    }
}
