/*
 * Checks the default interaction dialog view for five required children in order: an ImageView, a
 * TextView, two RedistButtons and a TextView. Two ConstraintLayouts and a Space are also looked
 * up, but their results never affect the outcome. It returns a binding that holds no views, or
 * throws naming the first required id that is missing.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;

import app.ui.util2.ContextUtils;

import l3.a_2;

public final class ActivityInteractionDialogDefaultViewBinding implements a_2 {
    @NonNull
    public static ActivityInteractionDialogDefaultViewBinding bind(@NonNull View view) {
        // This lookup runs before id is set and its result is not checked, so a missing view here
        // never causes the throw.
        ConstraintLayout constraintLayout = (ConstraintLayout) ContextUtils.findChildView(2131361942, view);
        // id tracks each required lookup in turn.
        int id = 2131362157;

        if (((ImageView) ContextUtils.findChildView(2131362157, view)) != null) {
            id = 2131362228;
            if (((TextView) ContextUtils.findChildView(2131362228, view)) != null) {
                id = 2131362351;
                if (((RedistButton) ContextUtils.findChildView(2131362351, view)) != null) {
                    id = 2131362418;
                    if (((RedistButton) ContextUtils.findChildView(2131362418, view)) != null) {
                        // An optional lookup, so id is not advanced for it.
                        ConstraintLayout root = (ConstraintLayout) ContextUtils.findChildView(2131362510, view);
                        id = 2131362524;
                        if (((TextView) ContextUtils.findChildView(2131362524, view)) != null) {
                            // Also optional, and not checked.
                            Space space = (Space) ContextUtils.findChildView(2131362537, view);
                            // The root must still be a ConstraintLayout, or the cast throws.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            return new ActivityInteractionDialogDefaultViewBinding();
                        }
                    }
                }
            }
        }
        // For example, if only the second RedistButton at 2131362418 is missing, the message names
        // 2131362418.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


}
