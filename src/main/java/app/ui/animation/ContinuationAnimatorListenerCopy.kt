/*
 * Lets a coroutine wait on an Animator: reaching the end resumes the waiting continuation, but an
 * end reported after onAnimationCancel cancels it.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationAnimatorListenerCopy(
    private val continuation: CancellableContinuation<Unit>
) : AnimatorListenerAdapter() {
    private var notCancelled = true

    override fun onAnimationCancel(animation: Animator) {
        notCancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        // Nothing is done once the continuation has already completed or been cancelled.
        if (!continuation.isActive) return
        if (notCancelled) continuation.resume(Unit)
        else continuation.cancel(null)
    }
}
