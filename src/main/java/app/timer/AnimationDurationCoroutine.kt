/*
 * Animates the given Animatable linearly to 1.0 over only the part of the duration that is still
 * left after the given fraction. The tween length is divided by the device's animator duration
 * scale. Being a suspend function object, it runs when launched and resumes once animateTo ends or
 * is cancelled.
 */
package app.timer

import android.content.Context
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

internal class AnimationDurationCoroutine(
    private val context: Context,
    private val animator: Animatable<Float, AnimationVector1D>,
    private val duration: Duration,
    private val fraction: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup falls back to 1.0 when the setting is absent.
        val animatorScale = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1.0f
        )
        val targetValue = 1.0f
        val durationMillis = duration.inWholeMilliseconds
        // With a 4 s duration and fraction 0.25, this gives 0.75 * 4000 = 3000 ms; at scale 2 the
        // tween becomes 1500 ms, and at scale 0 it stays 3000 ms.
        val remainingDuration = (1 - fraction) * durationMillis
        // Undo the system animator scale so the animation runs in real time
        val adjustedDuration =
            (if (animatorScale == 0f) remainingDuration else remainingDuration / animatorScale).roundToInt()

        animator.animateTo(targetValue, tween(adjustedDuration, easing = LinearEasing))
    }
}
