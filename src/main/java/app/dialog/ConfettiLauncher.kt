package app.dialog

import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog

internal class ConfettiLauncher(private val dialog: InteractionDialog) : () -> Unit {
  override fun invoke() {
    // Nothing is emitted when confetti is disabled in the config.
    if (dialog.config.showConfetti) {
      val particleSystem = dialog.particleSystem
      val content: View = ActivityCompat.requireViewById(dialog, android.R.id.content)
      // This is the first content child's width plus 50. For example, a width of 1080 gives 1130.
      val maxX: Float? = (content as ViewGroup).getChildAt(0).width + 50f
      val maxY: Float? = -150f
      particleSystem.setPosition(-50f, maxX, -150f, maxY)
      // One burst of 400 pieces; burst() adds the system to the view and requests the redraw.
      particleSystem.burst(400)
    }
  }
}
