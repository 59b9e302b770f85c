package app.dialog

import android.view.View
import android.view.ViewTreeObserver
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import spring.onSpringEnd
import spring.springFor

internal class DialogLayoutListener(
  private val view: View,
  private val animationMode: AnimationMode,
  private val dialog: InteractionDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    // The listener is removed first so the animation is set up only once, on the first layout
    // pass.
    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    val spring = when (animationMode) {
      AnimationMode.ALPHA_ANIMATION -> {
        view.alpha = 0f
        val animation = springFor(view, x2.m_2.A)
        animation.m.i = 1f
        animation
      }
      AnimationMode.SLIDE_VERTICAL_ANIMATION -> {
        // The start offset is the dialog view's full height, which is only known after layout.
        view.translationY = dialog.requireView().height.toFloat()
        val animation = springFor(view, x2.m_2.q)
        animation.m.i = 0f
        animation
      }
    }
    spring.c()
    // Confetti is launched only when the spring ends.
    onSpringEnd(spring, ConfettiLauncher(dialog))
    spring.j()
  }

}
