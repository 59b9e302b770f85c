package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rating bottom sheet. Every lookup is required, including a MaterialToolbar, for
 * eighteen in all.
 */
public final class ActivityRatingEmpowerBottomSheetBinding implements ViewBinding {
    @NonNull
    public static ActivityRatingEmpowerBottomSheetBinding bind(@NonNull View view) {
        // id is updated before every lookup, so the exception always names the first child that is
        // absent.
        int id = 2131361914;

        // Here the first child must be a ConstraintLayout, or the cast fails before any null
        // check.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131361914)) != null) {
            id = 2131361937;
            if (((ButtonRedist) ViewBindings.findChildViewById(view, 2131361937)) != null) {
                id = 2131362063;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362063)) != null) {
                    id = 2131362077;
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362077)) != null) {
                        // Unlike in the full-screen rating binding, there are no optional lookups
                        // between these checks.
                        id = 2131362172;

                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362172)) != null) {
                            id = 2131362229;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131362229)) != null) {
                                id = 2131362230;
                                if (((TextView) ViewBindings.findChildViewById(view, 2131362230)) != null) {

                                    id = 2131362360;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131362360)) != null) {
                                        id = 2131362361;
                                        if (((FrameLayout) ViewBindings.findChildViewById(view, 2131362361)) != null) {
                                            id = 2131362362;
                                            if (((TextView) ViewBindings.findChildViewById(view, 2131362362)) != null) {

                                                id = 2131362363;
                                                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362363)) != null) {
                                                    id = 2131362462;
                                                    if (((StarView) ViewBindings.findChildViewById(view, 2131362462)) != null) {
                                                        id = 2131362463;
                                                        if (((StarView) ViewBindings.findChildViewById(view, 2131362463)) != null) {
                                                            id = 2131362464;
                                                            if (((StarView) ViewBindings.findChildViewById(view, 2131362464)) != null) {
                                                                id = 2131362465;
                                                                if (((StarView) ViewBindings.findChildViewById(view, 2131362465)) != null) {
                                                                    id = 2131362466;
                                                                    if (((StarView) ViewBindings.findChildViewById(view, 2131362466)) != null) {
                                                                        id = 2131362529;
                                                                        // The toolbar is required in this layout.
                                                                        if (((MaterialToolbar) ViewBindings.findChildViewById(view, 2131362529)) != null) {
                                                                            id = 2131362538;
                                                                            // Untyped check: any View with this id passes.
                                                                            if (ViewBindings.findChildViewById(view, 2131362538) != null) {
                                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                return new ActivityRatingEmpowerBottomSheetBinding();
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eighteen lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
