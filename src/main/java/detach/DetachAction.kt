package detach

import resizing.ResizeAnimator

/** On detach, stops the shared keyboard-resize height animator and drops its update listeners. */
class DetachAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        ResizeAnimator.animator.cancel()
        ResizeAnimator.animator.removeAllUpdateListeners()
    }
}
