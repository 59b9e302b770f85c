/*
 * Works as a zero-argument function whose result depends on mode. Mode 0 builds and returns a
 * konfetti ParticleSystem on the dialog's konfetti view. It sets fixed colors, shapes and sizes,
 * spreads particles in all directions and keeps them for 1.5s with fade-out, at speeds from 2 to
 * 5. Any other mode finishes the dialog and returns Unit, so a caller that needs the system must
 * cast the Any result.
 */
package app.dialog

import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

// Mode 0 builds the confetti particle system, any other mode finishes the dialog.
internal class DialogConfettiAction(
  private val dialog: InteractionDialog,
  private val mode: Int
) : () -> Any {

  override fun invoke(): Any {
    when (mode) {
      0 -> {
        // The system is only configured here; nothing is emitted until a caller such as
        // ConfettiLauncher bursts it.
        val particleSystem = ParticleSystem(dialog.konfettiView)
        particleSystem.addColors(0xF05D72, 0xFFE560, 0xD1F7FF, 0x5BB5CF)
        // checkNotNull throws IllegalStateException if a confetti drawable cannot be loaded.
        val shapes = arrayOf<Shape?>(
          Shape.Square,
          Shape.Circle,
          Shape.DrawableShape(checkNotNull(ContextCompat.getDrawable(dialog, R.drawable.confetti_shape_one)), true),
          Shape.DrawableShape(checkNotNull(ContextCompat.getDrawable(dialog, R.drawable.confetti_shape_two)), true),
          Shape.DrawableShape(checkNotNull(ContextCompat.getDrawable(dialog, R.drawable.confetti_shape_three)), true)
        )
        particleSystem.addShapes(*shapes.filterNotNull().toTypedArray())
        val sizes = arrayOf<Size?>(Size(12, 6f), Size(10, 5f), Size(8, 4f))
        particleSystem.addSizes(*sizes.filterNotNull().toTypedArray())
        // velocity and confettiConfig are the same object as particleSystem, so every setter below
        // configures the returned system.
        val velocity = particleSystem
        // A 0 to 359 degree range sends particles in every direction.
        velocity.setDirection(0.0, 359.0)
        val confettiConfig = particleSystem
        // Each particle lives 1500 ms and fades out rather than vanishing.
        confettiConfig.setTimeToLive(1500L)
        confettiConfig.setFadeOutEnabled(true)
        val minSpeed = 2.0f
        val maxSpeed = 5.0f
        // Negative speeds are clamped to zero
        velocity.setSpeed(if (minSpeed < 0f) 0f else minSpeed, if (maxSpeed < 0f) 0f else maxSpeed)
        return particleSystem
      }

      else -> {
        dialog.finish()
        return Unit
      }
    }
  }
}
