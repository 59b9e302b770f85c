/*
 * Builds a drawing modifier that animates a check mark stroke from nothing to full as checked
 * turns true, and back again as it turns false. The animated progress drives a derived state
 * holding the leading part of the path, and CheckMarkPathDrawer scales, centres and draws that
 * part.
 */
package app.checkmark

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.vector.PathParser

class CheckMarkComposable(
    private val checked: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val size: Float,
    private val strokeWidth: Float,
    private val color: Long
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val progress by animateFloatAsState(
            targetValue = if (checked) 1f else 0f,
            animationSpec = animationSpec,
            label = "Check mark animation"
        )

        val pathMeasure = remember { PathMeasure() }
        // Remembered once, so the path the drawer scales in place is the same object that later
        // segments are measured from.
        val path = remember {
            PathParser().parsePathString("M 0 0 M5 14 L11 20 L23 8 M 28 28").toPath()
        }
        // Part of the check mark that is drawn for the current animation progress
        val morphProgress = remember {
            derivedStateOf {
                val segment = Path()
                pathMeasure.setPath(path, false)
                // At progress 0.5, the segment covers the first half of the path's length. The
                // derived state recomputes only when progress changes.
                pathMeasure.getSegment(0f, pathMeasure.length * progress, segment)
                segment
            }
        }
        val onBuildDrawCache = remember(path, size, strokeWidth, color) {
            CheckMarkPathDrawer(path, size, strokeWidth, color, morphProgress)
        }
        return modifier.drawWithCache(onBuildDrawCache)
    }
}
