/*
 * Public entry point for the check mark. It passes the Dp sizes as raw values and the colour as
 * its bits, then defers the composable work to Modifier.composed so that it runs for each modified
 * element.
 */
package app.checkmark

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val DefaultSize = 24.dp

private val DefaultStrokeWidth = 2.dp

private val DefaultAnimationSpec = tween<Float>(durationMillis = 200)

fun Modifier.drawCheckMark(
    checked: Boolean,
    color: Color,
    size: Dp = DefaultSize,
    strokeWidth: Dp = DefaultStrokeWidth,
    animationSpec: AnimationSpec<Float> = DefaultAnimationSpec
): Modifier {
    val checkMark = CheckMarkComposable(checked, animationSpec, size.value, strokeWidth.value, color.value.toLong())
    return this.then(Modifier.composed { checkMark(this) })
}
