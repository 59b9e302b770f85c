/*
 * Forwards each ValueAnimator frame to one of two static StarView handlers, chosen once by the
 * kind given at construction.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class StarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final StarView starView;

    public StarUpdateListener(StarView starView, int kind) {
        this.kind = kind;
        this.starView = starView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 selects the primary handler; any other value, not only 1, selects the secondary
        // one.
        switch (this.kind) {
            case 0:
                StarView.onPrimaryAnimationUpdate(this.starView, valueAnimator);
                break;
            default:
                StarView.onSecondaryAnimationUpdate(this.starView, valueAnimator);
                break;
        }
    }
}
