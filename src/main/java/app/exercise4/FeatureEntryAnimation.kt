/*
 * Drives a caller-supplied Float Animatable to 1f as a one-shot entry animation, picking delay,
 * duration and easing from an integer phase. The call suspends until the animation ends, so it
 * must run in a coroutine, and cancelling that coroutine stops it. The animation starts from
 * whatever value the Animatable holds at that moment.
 */
package app.exercise4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

class FeatureEntryAnimation(
    private val phase: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {

    suspend operator fun invoke() {
        when (phase) {
            0 -> {
                delay(300)
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 700,
                        easing = CubicBezierEasing(0.58f, 0.21f, 0.45f, 0.83f),
                    ),
                )
            }
            1 -> {
                // Phase 1 waits twice: 200 ms here, then the tween adds its own 200 ms delay.
                // Motion therefore starts 400 ms after the call and ends at 1200 ms.
                delay(200)
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(800, 200, FastOutLinearInEasing),
                )
            }
            // Phase 2 and every other value, including negatives, share the same undelayed 400 ms
            // decelerating tween.
            2 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(400, easing = LinearOutSlowInEasing),
                )
            }
            else -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(400, easing = LinearOutSlowInEasing),
                )
            }
        }
    }
}
