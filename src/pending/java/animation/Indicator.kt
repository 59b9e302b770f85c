/*
 * Shows an indicator that plays an entrance animation and reports when it ends. Three Animatables
 * for scale, alpha and size start at 0, or at 1 in previews, and are handed to an
 * AnimationSequence that the LaunchedEffect runs. drawIndicator gets only lambdas that read the
 * animated values, and ArcShadowPainter calls them while drawing, so values change from frame to
 * frame without the painter being built again.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.imageResource
import com.zenrolio.interval.timer.R
import effects.AnimationSequence

@Composable
fun animateIndicator(
    modifier: Modifier,
    onAnimationEnd: () -> Unit,
) {
    // previews show the final state right away
    val inPreview = LocalInspectionMode.current
    val scale = remember { Animatable(if (inPreview) 1F else 0F) }
    val alpha = remember { Animatable(if (inPreview) 1F else 0F) }
    val size = remember { Animatable(if (inPreview) 1F else 0F) }

    // With Unit as the key, the sequence starts once when the composable enters the composition
    // and is not restarted on recomposition.
    LaunchedEffect(Unit, AnimationSequence(scale, alpha, size, onAnimationEnd, null, 1))

    drawIndicator(
        { scale.value },
        { alpha.value },
        { size.value },
        modifier,
    )
}

@Composable
fun drawIndicator(
    scaleProvider: () -> Float,
    alphaProvider: () -> Float,
    sizeProvider: () -> Float,
    modifier: Modifier,
) {
    val color = Color.White
    val shadowColor = Color.Black.copy(alpha = 0.1F)
    // The Paint is remembered and mutated by the painter on each draw, not allocated per frame.
    val shadowPaint = remember { Paint() }

    val fillImage = ImageBitmap.imageResource(id = R.drawable.selection_fill)

    Canvas(
        modifier = modifier,
        onDraw = remember(scaleProvider, alphaProvider, sizeProvider, shadowPaint, fillImage) {
            ArcShadowPainter(
                scaleProvider,
                alphaProvider,
                sizeProvider,
                shadowPaint,
                color,
                shadowColor,
                fillImage,
            )
        },
    )
}
