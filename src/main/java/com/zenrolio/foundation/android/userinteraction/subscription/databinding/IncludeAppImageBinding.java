/*
 * Holds the header's image, title and subtitle views for one inflated layout. inflate builds the
 * view, optionally adds it to the parent, and hands it to bind. bind checks the three ids in turn
 * and builds the binding only when all are found.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;

/** Binding for include_app_image: the standard paywall's header (app image, title and subtitle). */
public final class IncludeAppImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    private IncludeAppImageBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAppImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so the parent is used only for layout params, and
        // attaching is done explicitly below. When attachToParent is true, parent must be
        // non-null, since it is dereferenced.
        View root = inflater.inflate(R.layout.include_app_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional add, so a missing child throws while the root is already
        // in parent.
        return bind(root);
    }

    @NonNull
    public static IncludeAppImageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the first view not found. A
        // layout with an image but no title reports title, and subtitle is never searched.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    return new IncludeAppImageBinding(rootView, image, title, subtitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
