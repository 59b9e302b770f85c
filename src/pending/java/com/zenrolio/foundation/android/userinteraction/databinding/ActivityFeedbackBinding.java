package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenrolio.foundation.android.components.RedistButton;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.util2.ContextUtils;

import l3.a_2;

/**
 * Binding for the feedback activity layout. It holds the root, the button and the toolbar.
 */
public final class ActivityFeedbackBinding implements a_2 {
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = 2131361937;
        RedistButton redistButton = (RedistButton) ContextUtils.findChildView(2131361937, view);
        if (redistButton != null) {
            id = 2131362358;
            if (((FragmentContainerView) ContextUtils.findChildView(2131362358, view)) != null) {
                id = 2131362529;
                MaterialToolbar materialToolbar = (MaterialToolbar) ContextUtils.findChildView(2131362529, view);
                if (materialToolbar != null) {
                    // The root view must be a ConstraintLayout; otherwise this cast throws
                    // ClassCastException.
                    return new ActivityFeedbackBinding((ConstraintLayout) view, redistButton, materialToolbar);
                }
            }
        }
        // Reached only when a required child is absent. getResourceName turns the id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RedistButton button;
    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityFeedbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RedistButton button,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.button = button;
        this.toolbar = toolbar;
    }

}
