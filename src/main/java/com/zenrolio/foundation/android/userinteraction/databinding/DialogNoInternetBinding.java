/*
 * Confirms that the no-internet dialog layout contains its expected children, probing them in a
 * fixed order. It throws at the first one missing. No child reference is kept, so any child access
 * has to go through getRoot().
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.ButtonRedist;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the no-internet dialog. It has four required children and keeps only its root.
 */
public final class DialogNoInternetBinding implements ViewBinding {
    @NonNull
    public static DialogNoInternetBinding bind(@NonNull View view) {
        // id moves ahead before each probe. If the button is present but 2131362009 is missing,
        // the throw names 2131362009.
        int id = 2131361966;

        // The cast still enforces the view type. A view of another class at this id raises
        // ClassCastException rather than the missing-view error.
        if (((ButtonRedist) ViewBindings.findChildViewById(view, 2131361966)) != null) {
            id = 2131362009;
            if (((TextView) ViewBindings.findChildViewById(view, 2131362009)) != null) {
                id = 2131362283;

                if (((ImageView) ViewBindings.findChildViewById(view, 2131362283)) != null) {
                    id = 2131362524;

                    if (((TextView) ViewBindings.findChildViewById(view, 2131362524)) != null) {
                        // The root itself must be a ConstraintLayout.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        return new DialogNoInternetBinding(rootView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private, so bind is the only way to create this binding.
     */
    private DialogNoInternetBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
