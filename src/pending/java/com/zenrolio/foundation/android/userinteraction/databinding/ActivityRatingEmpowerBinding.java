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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rating layout. It requires seventeen children, including five StarViews, and
 * keeps no references.
 */
public final class ActivityRatingEmpowerBinding implements ViewBinding {
    @NonNull
    public static ActivityRatingEmpowerBinding bind(@NonNull View view) {
        // Reassigned before each required lookup so the exception names the first one absent.
        int id = 2131361914;

        // The first and last checks take any View type, so no cast can fail for them.
        if (ViewBindings.findChildViewById(view, 2131361914) != null) {
            id = 2131361937;
            if (((ButtonRedist) ViewBindings.findChildViewById(view, 2131361937)) != null) {
                id = 2131362063;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362063)) != null) {
                    id = 2131362077;
                    if (((ImageView) ViewBindings.findChildViewById(view, 2131362077)) != null) {
                        // Looked up but not required; a null result here does not stop binding.
                        ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362148);
                        id = 2131362172;
                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362172)) != null) {
                            // Also optional, and it never changes id.
                            ConstraintLayout vectorImageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362201);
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
                                                    // The five StarViews are checked in order, and the
                                                    // first missing one is reported.
                                                    if (((StarView) ViewBindings.findChildViewById(view, 2131362462)) != null) {
                                                        id = 2131362463;
                                                        if (((StarView) ViewBindings.findChildViewById(view, 2131362463)) != null) {
                                                            id = 2131362464;
                                                            if (((StarView) ViewBindings.findChildViewById(view, 2131362464)) != null) {
                                                                id = 2131362465;
                                                                if (((StarView) ViewBindings.findChildViewById(view, 2131362465)) != null) {
                                                                    id = 2131362466;
                                                                    if (((StarView) ViewBindings.findChildViewById(view, 2131362466)) != null) {
                                                                        id = 2131362538;
                                                                        if (ViewBindings.findChildViewById(view, 2131362538) != null) {
                                                                            // Reached only when all seventeen required views are
                                                                            // found.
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
        // Each cast above throws ClassCastException for a view of another type instead of reaching
        // this error.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
