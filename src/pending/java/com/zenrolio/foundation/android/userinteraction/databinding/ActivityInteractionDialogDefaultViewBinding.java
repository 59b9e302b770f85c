package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.ButtonRedist;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the default dialog view. It fails unless all five required children exist.
 */
public final class ActivityInteractionDialogDefaultViewBinding implements ViewBinding {
    @NonNull
    public static ActivityInteractionDialogDefaultViewBinding bind(@NonNull View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361942);
        // Only required lookups update id. The other lookups in this method may return null
        // without failing.
        int id = 2131362157;

        if (((ImageView) ViewBindings.findChildViewById(view, 2131362157)) != null) {
            id = 2131362228;
            if (((TextView) ViewBindings.findChildViewById(view, 2131362228)) != null) {
                id = 2131362351;
                if (((ButtonRedist) ViewBindings.findChildViewById(view, 2131362351)) != null) {
                    id = 2131362418;
                    if (((ButtonRedist) ViewBindings.findChildViewById(view, 2131362418)) != null) {
                        ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362510);
                        id = 2131362524;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131362524)) != null) {
                            Space space = (Space) ViewBindings.findChildViewById(view, 2131362537);
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            return new ActivityInteractionDialogDefaultViewBinding();
                        }
                    }
                }
            }
        }
        // Names the last id assigned, which is the first required view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


}
