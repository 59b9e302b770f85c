/*
 * Fills a path with one color; variant 0 first draws the scope's own content so the path lies over
 * it, and every other variant draws only the path.
 */
package animation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class ContentDrawModifier(
    val path: Path,
    val color: Color,
    val variant: Int,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        when (variant) {
            // Variant 0 needs the scope to really be a ContentDrawScope, or the cast throws.
            0 -> {
                // the path is drawn on top of the content
                (scope as ContentDrawScope).drawContent()
                scope.drawPath(path, color)
            }

            else -> scope.drawPath(path, color)
        }
    }
}
