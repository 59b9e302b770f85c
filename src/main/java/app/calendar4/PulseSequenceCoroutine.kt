/*
 * Runs a staged entry animation over three animated values, with one of two timing variants. After
 * a 300 ms wait, the offset animation is launched in the receiver scope, then the primary alpha
 * and the secondary alpha animate in turn; the call returns once the secondary alpha finishes,
 * even if the offset is still running.
 */
package app.calendar4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import app.exercise4.FeatureEntryAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.pulseSequence(
    variant: Int,
    contentAlpha: Animatable<Float, AnimationVector1D>,   // primary
    textsAlpha: Animatable<Float, AnimationVector1D>,     // secondary
    textsOffset: Animatable<Float, AnimationVector1D>     // tertiary
) {
    // Only 0 selects this branch; any other value takes the else path.
    if (variant == 0) {
        delay(300)
        // Launched so the offset animates alongside the alpha fades instead of delaying them.
        launch { FeatureEntryAnimation(3, textsOffset)() }
        contentAlpha.animateTo(1f, tween(1200, easing = FastOutSlowInEasing))
        textsAlpha.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow))
    } else {
        delay(300L)
        launch { FeatureEntryAnimation(4, textsOffset)() }
        contentAlpha.animateTo(1f, tween(700, easing = CubicBezierEasing(0.58f, 0.21f, 0.45f, 0.83f)))
        // The texts start 300 ms after the 700 ms content fade ends, about 1300 ms after the call
        // begins.
        delay(300L)
        textsAlpha.animateTo(1f, tween(800, easing = LinearOutSlowInEasing))
    }
}
