/*
 * One-shot layout listener: after the first global layout it unregisters itself. If the scroll
 * view has nothing to scroll, it then drives the animator's bounce spring with b(0.0f) followed by
 * i().
 */
package app.subscription;

import android.view.View;
import android.view.ViewTreeObserver;

import app.layout.ViewAnimator;

import ui.carousel.SpringBounceEffect;

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This is the view whose tree observer the listener is registered on, and removal goes through
     * the same view.
     */
    public final View observedView;

    public final View scrollView;

    public final ViewAnimator animator;

    public BottomSheetLayoutListener(View view, View view2, ViewAnimator viewAnimator) {
        this.observedView = view;
        this.scrollView = view2;
        this.animator = viewAnimator;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed first so later layout passes do not run this check again.
        this.observedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View view = this.scrollView;
        // Only when the content cannot scroll in either direction.
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return;
        }
        SpringBounceEffect springBounceEffect = this.animator.bounceEffect;
        // An animator without a bounce effect is left untouched.
        if (springBounceEffect != null) {
            x2.m_2 springAnimation = springBounceEffect.springAnimation;
            springAnimation.b(0.0f);
            springAnimation.i();
        }
    }
}
