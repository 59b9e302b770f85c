/*
 * Checks the interaction dialog layout for five required children: an ImageView, two FrameLayouts,
 * a KonfettiView and a final view of any type. It throws at the first child that
 * ContextUtils.findChildView returns as null. The binding it returns holds no views.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.util2.ContextUtils;

import l3.a_2;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityInteractionDialogBinding implements a_2 {
    @NonNull
    public static ActivityInteractionDialogBinding bind(@NonNull View view) {
        // id is moved ahead of each lookup so the message names the child that was missing.
        int id = 2131361966;
        if (((ImageView) ContextUtils.findChildView(2131361966, view)) != null) {
            id = 2131361967;
            if (((FrameLayout) ContextUtils.findChildView(2131361967, view)) != null) {
                id = 2131361983;
                if (((FrameLayout) ContextUtils.findChildView(2131361983, view)) != null) {
                    id = 2131362182;
                    if (((KonfettiView) ContextUtils.findChildView(2131362182, view)) != null) {
                        id = 2131362538;
                        // The last child only has to be present; no type is enforced for it.
                        if (ContextUtils.findChildView(2131362538, view) != null) {
                            // The cast still requires the root to be a ConstraintLayout.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            return new ActivityInteractionDialogBinding();
                        }
                    }
                }
            }
        }
        // For example, a missing KonfettiView at 2131362182 leaves id at that value here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


}
