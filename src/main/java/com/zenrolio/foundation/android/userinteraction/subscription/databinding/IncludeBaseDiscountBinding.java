/*
 * Gives typed access to the title and time-left text views of an inflated discount block. bind
 * finds both by id and throws, naming the first one missing, if either is absent.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

/** Binding for include_base_discount: the plain discount block (title and time-left text). */
public final class IncludeBaseDiscountBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView discountExpireText;

    /**
     * Private, so the only way in is bind, after both views were found.
     */
    private IncludeBaseDiscountBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull TextView discountExpireText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.discountExpireText = discountExpireText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBaseDiscountBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so when both views are missing the message names
        // title_text.
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.discount_expire_text;
            TextView discountExpireText = ViewBindings.findChildViewById(rootView, id);
            if (discountExpireText != null) {
                return new IncludeBaseDiscountBinding(rootView, titleText, discountExpireText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
