/*
 * Binds the feedback activity layout by checking a ButtonRedist, a FragmentContainerView and a
 * MaterialToolbar under the given root, in that order. It throws at the first one that is missing.
 * The fragment container must exist but is not kept, so only the root, the button and the toolbar
 * are exposed.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        // id always holds the resource currently being looked up, so the exception names the first
        // view that is absent. For example, if the button exists but 2131362358 does not, the
        // message names 2131362358.
        int id = 2131361937;
        ButtonRedist redistButton = (ButtonRedist) ViewBindings.findChildViewById(view, 2131361937);
        if (redistButton != null) {
            id = 2131362358;
            // This is only a presence check. The container is not passed to the binding.
            if (((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362358)) != null) {
                id = 2131362529;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131362529);
                if (materialToolbar != null) {
                    // The root is cast to ConstraintLayout, so any other root type fails with
                    // ClassCastException.
                    return new ActivityFeedbackBinding((ConstraintLayout) view, redistButton, materialToolbar);
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ButtonRedist actionButton;
    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityFeedbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ButtonRedist button,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        // The constructor's button parameter is stored as actionButton.
        this.actionButton = button;
        this.toolbar = toolbar;
    }


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
