/*
 * Wraps the discount paywall's scroll container, which is the root view itself, and exposes the
 * frame inside it. bind looks up only that frame.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.ContentScrollView;

/** Binding for include_content_scrollable_discount: the discount paywall's scroll container and its content frame. */
public final class IncludeContentScrollableDiscountBinding implements ViewBinding {
    @NonNull
    private final ContentScrollView rootView;
    @NonNull
    public final FrameLayout container;

    private IncludeContentScrollableDiscountBinding(@NonNull ContentScrollView rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    /**
     * Narrowed to ContentScrollView so callers can use the scroll view without a cast.
     */
    @NonNull
    @Override
    public ContentScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeContentScrollableDiscountBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            // The root is cast rather than looked up, so bind expects the layout's root to be a
            // ContentScrollView and throws ClassCastException otherwise.
            return new IncludeContentScrollableDiscountBinding((ContentScrollView) rootView, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
