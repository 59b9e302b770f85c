package app.settings.ui

import android.content.Context
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.time2.toFloatMillis
import kotlin.math.roundToInt

class AnimatorScaleAnimator(
  val reducedMotion: Boolean,
  val context: Context,
  val animatable: Animatable<Float, AnimationVector1D>,
  val duration: Long,
  val fraction: Float
) {
  suspend fun run() {
      // With reduced motion, animatable is never moved toward 1.
      if (!reducedMotion) {
          // Animator scale scales animator duration
          val durationScale = Settings.Global.getFloat(
              context.contentResolver,
              Settings.Global.ANIMATOR_DURATION_SCALE,
              1f
          )

          // Only the part not yet played, (1 - fraction), is animated. Example: 1000 ms, fraction
          // 0.4 and scale 2 give 600 / 2 = 300 ms. A scale of 0 leaves the duration unscaled.
          animatable.animateTo(
              targetValue = 1f,
              animationSpec =
                  tween(
                      ((1 - fraction) * duration.toFloatMillis() / (if (durationScale == 0f) 1f else durationScale)).roundToInt(),
                      easing = LinearEasing
                  )
          )
      }
  }
}
