/*
 * Maps the keyboard's inset animation onto a float range chosen by the caller: the start value is
 * read in onPrepare, before the layout changes, and the end value in onStart, after it. Each frame
 * then reports the interpolated value until onEnd runs the end listener.
 */
package app.common

import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import com.google.android.material.math.MathUtils

class ImeAnimationCallback(
    private val startValueProvider: () -> Float,
    private val endValueProvider: () -> Float,
    private val progressListener: (Float) -> Unit,
    private val animationEndListener: () -> Unit
) : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {

    private var startValue = 0f
    private var endValue = 0f

    override fun onEnd(animation: WindowInsetsAnimation) {
        animationEndListener()
    }

    override fun onPrepare(animation: WindowInsetsAnimation) {
        startValue = startValueProvider()
    }

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: List<WindowInsetsAnimation>
    ): WindowInsets {
        // Only the keyboard animation drives the value
        val animation = runningAnimations.find { it.typeMask == WindowInsets.Type.ime() }
            ?: return insets
        // With start 0, end 300 and an interpolated fraction of 0.25, the listener gets 75; the
        // insets are returned unconsumed.
        progressListener(MathUtils.lerp(startValue, endValue, animation.interpolatedFraction))
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimation,
        bounds: WindowInsetsAnimation.Bounds
    ): WindowInsetsAnimation.Bounds {
        endValue = endValueProvider()
        return bounds
    }
}
