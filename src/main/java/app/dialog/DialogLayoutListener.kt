/*
 * Plays an entrance spring on a view once it has been laid out, then launches confetti when the
 * spring ends. It removes itself on the first global layout callback, so it runs only once. It
 * then sets the view's starting state from its measured size and springs it to its resting value.
 */
package app.dialog

import android.view.View
import android.view.ViewTreeObserver
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import androidx.dynamicanimation.animation.DynamicAnimation
import app.spring.onSpringEnd
import app.spring.springFor

internal class DialogLayoutListener(
  private val view: View,
  private val animationMode: AnimationMode,
  private val dialog: InteractionDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    // Removed first so that later layout passes don't restart the animation.
    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    val spring = when (animationMode) {
      AnimationMode.ALPHA_ANIMATION -> {
        view.alpha = 0f
        val animation = view.springFor(DynamicAnimation.ALPHA)
        animation.spring.finalPosition = 1f
        animation
      }
      AnimationMode.SLIDE_VERTICAL_ANIMATION -> {
        // This needs the laid-out height: a 600px-tall view starts at translationY 600 and springs
        // to 0.
        view.translationY = view.height.toFloat()
        val animation = view.springFor(DynamicAnimation.TRANSLATION_Y)
        animation.spring.finalPosition = 0f
        animation
      }
    }
    // Cancelled before start so the spring begins from the state just set.
    spring.cancel()
    // ConfettiLauncher runs at the end and bursts only if the dialog config enables confetti.
    spring.onSpringEnd(ConfettiLauncher(dialog))
    spring.start()
  }

}
