/*
 * Keeps two animator collections in step with an animator's life: start adds it to the manager's
 * mCurrentAnimators, and end removes it both from that list and from the given runningAnimators.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import v.f_2;

public final class AnimatorRemover extends AnimatorListenerAdapter {
    public final FocusState manager;
    public final f_2 runningAnimators;

    public AnimatorRemover(FocusState manager, f_2 runningAnimators) {
        this.manager = manager;
        this.runningAnimators = runningAnimators;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.runningAnimators.remove(animator);
        this.manager.mCurrentAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.manager.mCurrentAnimators.add(animator);
    }
}
