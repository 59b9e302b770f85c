/*
 * Saved state for resuming StarView.animateStars: the delivered result, a label, and the animator
 * and star values kept between steps. invokeSuspend re-enters animateStars with this object, so
 * the resumed call can read those saved fields.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import coroutines.internal.ContinuationImpl;

public final class StarAnimationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StarView starView;
    public ValueAnimator animator;
    public Object pendingStar;
    public Object currentStar;

    public StarAnimationContinuation(StarView starView, ContinuationImpl continuation) {
        super(continuation);
        this.starView = starView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.starView.animateStars(0, this);
    }
}
