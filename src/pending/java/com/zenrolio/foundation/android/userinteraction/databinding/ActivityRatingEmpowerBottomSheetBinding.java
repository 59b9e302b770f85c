/*
 * Checks the bottom-sheet version of the rating layout. It requires the same chain of children as
 * the full-screen variant, with two differences: the first child must be a ConstraintLayout, and a
 * MaterialToolbar is required just before the final untyped view. There are no optional lookups.
 * The root must be a ConstraintLayout. The binding it returns holds no views, and the thrown
 * message names the first required id that is missing.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.util2.ContextUtils;

import l3.a_2;

public final class ActivityRatingEmpowerBottomSheetBinding implements a_2 {
    @NonNull
    public static ActivityRatingEmpowerBottomSheetBinding bind(@NonNull View view) {
        // id is advanced before every lookup, so whichever check fails decides the reported
        // resource.
        int id = 2131361914;

        // Unlike the full-screen variant, this first child is cast, so a view of another class
        // raises ClassCastException instead of the missing-view error.
        if (((ConstraintLayout) ContextUtils.findChildView(2131361914, view)) != null) {
            id = 2131361937;
            if (((RedistButton) ContextUtils.findChildView(2131361937, view)) != null) {
                id = 2131362063;
                if (((ImageView) ContextUtils.findChildView(2131362063, view)) != null) {
                    id = 2131362077;
                    if (((ImageView) ContextUtils.findChildView(2131362077, view)) != null) {
                        // No optional container lookups sit between these ImageView checks.
                        id = 2131362172;

                        if (((ImageView) ContextUtils.findChildView(2131362172, view)) != null) {
                            id = 2131362229;
                            // The TextViews at 2131362229 and 2131362230 are checked in that
                            // order.
                            if (((TextView) ContextUtils.findChildView(2131362229, view)) != null) {
                                id = 2131362230;
                                if (((TextView) ContextUtils.findChildView(2131362230, view)) != null) {

                                    id = 2131362360;
                                    if (((TextView) ContextUtils.findChildView(2131362360, view)) != null) {
                                        id = 2131362361;
                                        // A FrameLayout sits between two TextView checks in the
                                        // chain.
                                        if (((FrameLayout) ContextUtils.findChildView(2131362361, view)) != null) {
                                            id = 2131362362;
                                            if (((TextView) ContextUtils.findChildView(2131362362, view)) != null) {

                                                id = 2131362363;
                                                if (((LinearLayout) ContextUtils.findChildView(2131362363, view)) != null) {
                                                    id = 2131362462;
                                                    // The five StarViews, at consecutive ids 2131362462
                                                    // to 2131362466, must all be present and are checked
                                                    // in ascending order.
                                                    if (((StarView) ContextUtils.findChildView(2131362462, view)) != null) {
                                                        id = 2131362463;
                                                        if (((StarView) ContextUtils.findChildView(2131362463, view)) != null) {
                                                            id = 2131362464;
                                                            if (((StarView) ContextUtils.findChildView(2131362464, view)) != null) {
                                                                id = 2131362465;
                                                                if (((StarView) ContextUtils.findChildView(2131362465, view)) != null) {
                                                                    id = 2131362466;
                                                                    if (((StarView) ContextUtils.findChildView(2131362466, view)) != null) {
                                                                        id = 2131362529;
                                                                        // This toolbar is required only in the bottom-sheet
                                                                        // variant.
                                                                        if (((MaterialToolbar) ContextUtils.findChildView(2131362529, view)) != null) {
                                                                            id = 2131362538;
                                                                            // The final child has no type check; presence is
                                                                            // enough.
                                                                            if (ContextUtils.findChildView(2131362538, view) != null) {
                                                                                // The cast makes a non-ConstraintLayout root fail
                                                                                // with ClassCastException, even after every child
                                                                                // has been found.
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
        // For example, if every view before the toolbar exists but 2131362529 is missing, id still
        // holds 2131362529 and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
