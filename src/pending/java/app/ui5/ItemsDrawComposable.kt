/*
 * Adds the row-transition drawing to a modifier when there are spans. The progress state is
 * created once per key, starting at 0 when motion is reduced or animating is false, at -1 when
 * reversed and at 1 otherwise. An effect keyed on key and launchBlock drives it, and
 * DrawBehindArrangement reads it when drawing.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import app.billing.model.AnnotationSpan
import app.platform.LocalReduceMotion
import app.analytics3.AnimatableHolder
import app.timer.feature.NotificationUpdateCoroutine
import compose.modifier.Modifier2

class ItemsDrawComposable(
    private val items: List<AnnotationSpan>,
    private val key: String,
    private val otherItems: List<AnnotationSpan>,
    private val arrangement: Int,
    private val constraints: Long,
    private val animating: Boolean,
    private val reversed: Boolean,
) {

    @Composable
    operator fun invoke(modifier: Modifier2): Modifier2 {
        // Returning before any remember call keeps items.first() below from running on an empty
        // list.
        if (items.isEmpty()) return modifier
        val reduceMotion = LocalReduceMotion.current
        val progress = remember(key) {
            AnimatableHolder(if (reduceMotion || !animating) 0f else if (reversed) -1f else 1f)
        }
        val animationState = progress.state
        val launchBlock = remember(progress) {
            NotificationUpdateCoroutine(progress, null, 6)
        }
        LaunchedEffect(key, launchBlock)
        // The low 32 bits of the first span's packedSize, divided by 2.5, give the slide distance;
        // for example, 40 gives 16.
        val spacing = (items.first().packedSize and 0xFFFFFFFFL).toInt() / 2.5f
        val overScroll =
            remember(otherItems, items, arrangement, constraints, animationState, spacing) {
                DrawBehindArrangement(otherItems, items, arrangement, constraints, spacing, animationState)
            }
        return modifier.drawBehind(overScroll)
    }
}
