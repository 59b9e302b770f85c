/*
 * bind finds the title and then the summary under the given view, and constructs the binding only
 * when both are found, so both fields are set whenever a binding exists.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.R;

/**
 * Binding for item_purchase_feature: one feature row of the purchase screen, a title and a summary.
 */
public final class ItemPurchaseFeatureBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView summary;

    private ItemPurchaseFeatureBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView summary) {
        this.rootView = rootView;
        this.title = title;
        this.summary = summary;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchaseFeatureBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so the error below names title when title is
        // missing, and names summary only when title was found.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(view, id);
            if (summary != null) {
                return new ItemPurchaseFeatureBinding(view, title, summary);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
