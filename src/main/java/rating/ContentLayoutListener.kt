package rating

import android.view.View
import android.view.ViewTreeObserver
import androidx.dynamicanimation.animation.DynamicAnimation
import app.spring.springFor
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen

/**
 * The rating bottom sheet's entrance: on the first layout (its height is known only then) the
 * content starts one height below and springs up into place, the reverse of
 * EmpowerRatingScreen.animateOutAndFinish.
 */
class ContentLayoutListener(
    private val view: View,
    private val activity: EmpowerRatingScreen,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so the entrance runs once.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.translationY = view.height.toFloat()
        view.springFor(DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
    }
}
