package attach

import android.view.View

/**
 * Runs [action] when the view detaches from its window (the keyboard-resize holder's onDetach:
 * kind 4 is the detach variant of the merged attach-state listener).
 */
class AttachStateListener(private val action: () -> Any?, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        action()
    }
}
