/*
 * Animator listener that turns on the star view's rippling flag as the animation starts; the end,
 * cancel and repeat callbacks do nothing.
 */
package app.ui.animation;

import android.animation.Animator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class SetAnimatingOnStartListener implements Animator.AnimatorListener {
    public final StarView starView;

    public SetAnimatingOnStartListener(StarView starView) {
        this.starView = starView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Nothing in this listener resets the flag; ClearAnimatingOnEndListener is the counterpart
        // that sets it back to false on end.
        this.starView.setRippling(true);
    }
}
