/*
 * Gives callers typed access to the five child views of an already inflated campaign discount
 * block. It offers no inflate method, so the caller inflates or includes the layout and passes its
 * root to bind. bind looks up each view by id, casts it, and fails fast if any is absent.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrolio.foundation.android.userinteraction.subscription.R;

/**
 * Binding for include_advanced_discount: the campaign discount block (campaign image, title, and
 * the time-left strip with its icon).
 */
public final class IncludeAdvancedDiscountBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout containerExpire;
    @NonNull
    public final ImageView iconExpire;
    @NonNull
    public final TextView discountExpireText;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private IncludeAdvancedDiscountBinding(@NonNull View rootView, @NonNull ShapeableImageView image,
            @NonNull TextView title, @NonNull LinearLayout containerExpire, @NonNull ImageView iconExpire,
            @NonNull TextView discountExpireText) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.containerExpire = containerExpire;
        this.iconExpire = iconExpire;
        this.discountExpireText = discountExpireText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAdvancedDiscountBinding bind(@NonNull View rootView) {
        // The ids are in the same order as the constructor's view arguments, and the casts in the
        // return depend on that index order: views[2] must be the LinearLayout for
        // container_expire.
        int[] ids = {R.id.image, R.id.title, R.id.container_expire, R.id.icon_expire, R.id.discount_expire_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id ends the loop and its resource name goes into the message. A
            // layout without icon_expire fails at index 3, and discount_expire_text is never
            // looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A view of a different type under one of these ids throws ClassCastException here, not
        // the NullPointerException above.
        return new IncludeAdvancedDiscountBinding(rootView, (ShapeableImageView) views[0], (TextView) views[1],
                (LinearLayout) views[2], (ImageView) views[3], (TextView) views[4]);
    }
}
