package app.ui.view

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ads3.BannerAdView
import app.ads3.doOnCreate
import app.ui.layout.DispatchFunction

/**
 * Attach-state listeners merged by kind. Kind 3: the banner container waited for its window; once
 * attached it stops listening and loads its banner when its lifecycle is created.
 */
class AttachStateListener(private val target: Any, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            3 -> {
                v.removeOnAttachStateChangeListener(this)
                val lifecycle = v.findViewTreeLifecycleOwner()?.lifecycle ?: return
                doOnCreate(lifecycle, DispatchFunction(target as BannerAdView, 2))
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
