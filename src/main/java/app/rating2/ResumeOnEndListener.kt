package app.rating2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the suspended caller once the animation ends (also after a cancel, which ends it). */
class ResumeOnEndListener(private val continuation: Continuation<Unit>) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        continuation.resume(Unit)
    }
}
