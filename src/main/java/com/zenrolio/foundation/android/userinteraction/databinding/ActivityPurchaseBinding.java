/*
 * Binds the purchase screen layout. It checks five required children in a fixed order, and also
 * looks up a RecyclerView and a LinearLayout that may be absent. A final TextView must exist but
 * is not kept. On success it wraps the ConstraintLayout root together with the found views.
 * Otherwise it throws NullPointerException naming the first required id that is missing.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPurchaseBinding implements ViewBinding {
    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View view) {
        // id is advanced before each required lookup so the exception reports the exact view that
        // failed. For example, if the ImageView is present but 2131361967 is missing, the message
        // names 2131361967.
        int id = 2131361966;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361966);
        if (imageView != null) {
            id = 2131361967;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131361967);
            if (frameLayout != null) {
                // This lookup is optional, so id is not advanced and a null result is passed
                // straight to the constructor.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362066);
                id = 2131362157;
                ImageClipper imageClipper = (ImageClipper) ViewBindings.findChildViewById(view, 2131362157);
                if (imageClipper != null) {
                    // Another optional lookup. Its absence never causes the throw, and
                    // linearLayout may be null.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362184);
                    id = 2131362349;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362349);
                    if (textView != null) {
                        id = 2131362357;
                        ButtonRedist redistButton = (ButtonRedist) ViewBindings.findChildViewById(view, 2131362357);
                        if (redistButton != null) {
                            id = 2131362524;

                            // This TextView only has to exist; it is not passed to the binding.
                            if (((TextView) ViewBindings.findChildViewById(view, 2131362524)) != null) {
                                // Casting the root requires it to be a ConstraintLayout, otherwise
                                // ClassCastException is thrown.
                                return new ActivityPurchaseBinding((ConstraintLayout) view, imageView, frameLayout, recyclerView, imageClipper, linearLayout, textView, redistButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout closeButtonContainer;
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageClipper image;
    /**
     * Nullable for the same reason as recyclerView.
     */
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ButtonRedist button;

    public ActivityPurchaseBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout,
            RecyclerView recyclerView,
            @NonNull ImageClipper imageClipper,
            LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull ButtonRedist redistButton
    ) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.closeButtonContainer = frameLayout;
        this.recyclerView = recyclerView;
        this.image = imageClipper;
        this.linearLayout = linearLayout;
        // The TextView found at 2131362349 is stored as priceText.
        this.priceText = textView;
        this.button = redistButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
