/*
 * Runs once after a layout pass: it unregisters itself first, so later passes do not repeat the
 * work, then passes the title's bottom edge, in pixels relative to its parent, to
 * setTitleScrollPosition on the subscription view factory.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeAppImageBinding;

public final class AppImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final StandardSubscriptionViewFactory state;
    public final IncludeAppImageBinding binding;

    public AppImageLayoutListener(View view, StandardSubscriptionViewFactory state, IncludeAppImageBinding binding) {
        this.view = view;
        this.state = state;
        this.binding = binding;
    }

    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        state.setTitleScrollPosition(binding.title.getBottom());
    }
}
