/*
 * Animator listener that turns off the star view's rippling flag once the animation ends, leaving
 * start, repeat and cancel as no-ops.
 */
package app.ui.animation;

import android.animation.Animator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class ClearAnimatingOnEndListener implements Animator.AnimatorListener {
    public final StarView starView;

    public ClearAnimatingOnEndListener(StarView starView) {
        this.starView = starView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android also delivers onAnimationEnd after a cancel, so a cancelled animation still
        // clears the flag here without any work in onAnimationCancel.
        this.starView.setRippling(false);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
