/*
 * Holds a spring animation that drives one float, progress, from whatever start and target a
 * caller gives it. Each frame it stores the new value and invalidates the given view so that
 * view's drawing can read it. When the animation ends it calls the optional onSettled callback. It
 * also converts a dip size to pixels and resolves the theme surface color, plus a fully
 * transparent copy of that color.
 */
package ui.carousel

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.google.android.material.color.MaterialColors
import com.zenrolio.foundation.android.userinteraction.subscription.R

class SpringBounceEffect(val view: View, sizeDp: Float, val onSettled: (() -> Unit)? = null) {
    /**
     * Uses the system display metrics rather than the view's own resources; for example, 16 dp at
     * density 2.0 gives 32 px.
     */
    val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, Resources.getSystem().displayMetrics)
    val color = MaterialColors.getColor(view, R.attr.colorSurface)

    // Same color with the alpha channel cleared
    val transparentColor = Color.argb((255 * 0f).toInt(), color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
    /**
     * The animated value; the spring reads and writes it only through the property object below.
     */
    var progress = 0f

    /**
     * The property object gives SpringAnimation get and set access to progress; the "progress"
     * string is only a label.
     */
    val springAnimation = SpringAnimation(this, object : FloatPropertyCompat<SpringBounceEffect>("progress") {
        override fun getValue(effect: SpringBounceEffect): Float = effect.progress

        override fun setValue(effect: SpringBounceEffect, value: Float) {
            effect.progress = value
        }
    }).apply {
        spring = SpringForce().apply {
            // A damping ratio of 1 settles without overshoot, and low stiffness makes the settling
            // slow.
            dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            stiffness = SpringForce.STIFFNESS_LOW
        }
        // Changes smaller than 0.01 count as invisible when the spring decides it has come to
        // rest.
        minimumVisibleChange = 0.01f
        addUpdateListener { _, _, _ -> view.invalidate() }
        // End listeners fire both when the spring settles and when it is canceled.
        addEndListener { _, _, _, _ -> onSettled?.invoke() }
    }
}
