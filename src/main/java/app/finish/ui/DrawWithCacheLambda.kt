/*
 * Builds the cached draw step for the bar chart. It converts the bar width from dp to pixels,
 * splits the leftover width into three equal gaps and hands both to DrawBehindLambda.
 */
package app.finish.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

internal class DrawWithCacheLambda(
    private val sizeDp: Float,
    private val spacing: Float,
    private val color: Long,
    private val offsetDp: Float,
    private val stepOne: Float,
    private val stepTwo: Float
) : Function1<CacheDrawScope, DrawResult> {

    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        val sizePx = sizeDp * cacheDrawScope.density
        // Space left between four bars of width sizePx spread across the full width.
        val gap = (cacheDrawScope.size.width - (4 * sizePx)) / 3

        // By constructor order, spacing, offsetDp, stepOne and stepTwo become the four bar height
        // ratios.
        return cacheDrawScope.onDrawBehind(
            DrawBehindLambda(
                spacing,
                color,
                sizePx,
                gap,
                offsetDp,
                stepOne,
                stepTwo
            )
        )
    }
}
