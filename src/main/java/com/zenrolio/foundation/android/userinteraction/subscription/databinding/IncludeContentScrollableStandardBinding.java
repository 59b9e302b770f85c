/*
 * Wraps the standard paywall's scroll view and the frame inside it that holds the content. bind is
 * given the scroll view as the root and looks up only the frame. scrollContainer and getRoot
 * return the same object.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.ContentScrollView;

/**
 * Binding for include_content_scrollable_standard: the standard paywall's scroll container (the
 * root, also scrollContainer) and the frame its content goes into.
 */
public final class IncludeContentScrollableStandardBinding implements ViewBinding {
    @NonNull
    public final ContentScrollView scrollContainer;
    @NonNull
    public final FrameLayout contentContainer;

    private IncludeContentScrollableStandardBinding(@NonNull ContentScrollView scrollContainer,
            @NonNull FrameLayout contentContainer) {
        this.scrollContainer = scrollContainer;
        this.contentContainer = contentContainer;
    }

    @NonNull
    @Override
    public ContentScrollView getRoot() {
        return scrollContainer;
    }

    @NonNull
    public static IncludeContentScrollableStandardBinding bind(@NonNull View rootView) {
        // Only content_container is searched. The scroll container needs no lookup because it is
        // the root passed in.
        int id = R.id.content_container;
        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            // The root is cast without a check, so bind must receive a ContentScrollView root, or
            // a ClassCastException is thrown.
            return new IncludeContentScrollableStandardBinding((ContentScrollView) rootView, contentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
