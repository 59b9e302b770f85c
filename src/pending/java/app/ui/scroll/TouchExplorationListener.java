/*
 * Forwards touch-exploration changes from the accessibility manager to a scroll-hiding behavior's
 * static helper a, together with the stored view and the new enabled flag.
 */
package app.ui.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int variant;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public TouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int variant) {
        this.variant = variant;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Variant 0 expects a HideBottomViewOnScrollBehavior and any other value a
        // HideViewOnScrollBehavior; a mismatched behavior makes the cast throw ClassCastException.
        switch (this.variant) {
            case 0:
                HideBottomViewOnScrollBehavior.a((HideBottomViewOnScrollBehavior) this.behavior, this.view, enabled);
                break;
            default:
                HideViewOnScrollBehavior.a((HideViewOnScrollBehavior) this.behavior, this.view, enabled);
                break;
        }
    }
}
