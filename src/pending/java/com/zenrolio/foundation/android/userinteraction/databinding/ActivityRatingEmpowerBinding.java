/*
 * Checks the rating layout for a long chain of required children: an untyped view, a RedistButton,
 * three ImageViews, three TextViews, a FrameLayout, another TextView, a LinearLayout, five
 * StarViews and a final untyped view. Two ConstraintLayouts are also looked up, but they do not
 * affect the result. The returned binding holds no views and the root is never cast, so any root
 * type is accepted.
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

import app.ui.util2.ContextUtils;

import l3.a_2;

public final class ActivityRatingEmpowerBinding implements a_2 {
    @NonNull
    public static ActivityRatingEmpowerBinding bind(@NonNull View view) {
        // id is set before each required lookup so the exception names the exact child that
        // failed.
        int id = 2131361914;

        // The first child is only checked for presence; no type is enforced for it.
        if (ContextUtils.findChildView(2131361914, view) != null) {
            id = 2131361937;
            if (((RedistButton) ContextUtils.findChildView(2131361937, view)) != null) {
                id = 2131362063;
                if (((ImageView) ContextUtils.findChildView(2131362063, view)) != null) {
                    id = 2131362077;
                    if (((ImageView) ContextUtils.findChildView(2131362077, view)) != null) {
                        // An optional lookup. id is not advanced and the result is not checked.
                        ConstraintLayout topContainer = (ConstraintLayout) ContextUtils.findChildView(2131362148, view);
                        id = 2131362172;
                        if (((ImageView) ContextUtils.findChildView(2131362172, view)) != null) {
                            // Also optional. If the ImageView at 2131362172 is found, the chain
                            // continues even when this container is absent.
                            ConstraintLayout vectorImageContainer = (ConstraintLayout) ContextUtils.findChildView(2131362201, view);
                            id = 2131362229;
                            // The three TextViews at 2131362229, 2131362230 and 2131362360 are
                            // checked one by one, each setting id first.
                            if (((TextView) ContextUtils.findChildView(2131362229, view)) != null) {
                                id = 2131362230;
                                if (((TextView) ContextUtils.findChildView(2131362230, view)) != null) {
                                    id = 2131362360;
                                    if (((TextView) ContextUtils.findChildView(2131362360, view)) != null) {
                                        id = 2131362361;
                                        if (((FrameLayout) ContextUtils.findChildView(2131362361, view)) != null) {
                                            id = 2131362362;
                                            if (((TextView) ContextUtils.findChildView(2131362362, view)) != null) {
                                                id = 2131362363;
                                                if (((LinearLayout) ContextUtils.findChildView(2131362363, view)) != null) {
                                                    id = 2131362462;
                                                    // The five StarViews occupy the consecutive ids
                                                    // 2131362462 to 2131362466 and are checked in
                                                    // ascending order.
                                                    if (((StarView) ContextUtils.findChildView(2131362462, view)) != null) {
                                                        id = 2131362463;
                                                        if (((StarView) ContextUtils.findChildView(2131362463, view)) != null) {
                                                            id = 2131362464;
                                                            if (((StarView) ContextUtils.findChildView(2131362464, view)) != null) {
                                                                id = 2131362465;
                                                                if (((StarView) ContextUtils.findChildView(2131362465, view)) != null) {
                                                                    id = 2131362466;
                                                                    if (((StarView) ContextUtils.findChildView(2131362466, view)) != null) {
                                                                        id = 2131362538;
                                                                        // The last required child is again untyped; only its
                                                                        // presence matters.
                                                                        if (ContextUtils.findChildView(2131362538, view) != null) {
                                                                            // No root cast happens here, unlike the other
                                                                            // bindings in this package.
                                                                            return new ActivityRatingEmpowerBinding();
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
        // For example, if all views up to 2131362462 exist but the StarView at 2131362463 is
        // missing, id is 2131362463 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
