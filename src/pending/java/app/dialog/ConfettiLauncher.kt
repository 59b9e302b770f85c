package app.dialog

import android.view.View
import android.view.ViewGroup
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog

internal class ConfettiLauncher(private val dialog: InteractionDialog) : () -> Unit {
  override fun invoke() {
    // Nothing is emitted when confetti is disabled in the config.
    if (dialog.config.showConfetti) {
      val particleSystem = dialog.particleSystem
      val content: View = S1.d_2.a(dialog, android.R.id.content)
      // This is the first content child's width plus 50. For example, a width of 1080 gives 1130.
      val maxX: Float? = (content as ViewGroup).getChildAt(0).width + 50f
      val maxY: Float? = -150f
      val location = particleSystem.a
      location.a = -50f
      location.b = maxX
      location.c = -150f
      location.d = maxY
      val emitter = bd.a_2()
      emitter.b = 400
      emitter.c = false
      particleSystem.h = bd.d_2(
        particleSystem.a,
        particleSystem.b,
        particleSystem.g,
        particleSystem.d,
        particleSystem.e,
        particleSystem.c,
        particleSystem.f,
        emitter
      )
      val konfettiView = particleSystem.i
      konfettiView.a.add(particleSystem)
      // The redraw is requested so that the newly added particle system gets drawn.
      konfettiView.invalidate()
    }
  }
}
