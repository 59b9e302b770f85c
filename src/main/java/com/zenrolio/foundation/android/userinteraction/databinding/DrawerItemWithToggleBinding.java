/*
 * Checks that a drawer row's view has a TextView under R.id.text and a SwitchCompat under
 * R.id.toggle, and wraps the root in a binding only when both are found.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

import com.interval.timer.workout.tabata.hiit.free.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerItemWithToggleBinding implements ViewBinding {
    public final View rootView;

    public DrawerItemWithToggleBinding(View rootView) {
        this.rootView = rootView;
    }

    public static DrawerItemWithToggleBinding bind(View rootView) {
        int id;
        // A failed check leaves the nested ifs with id still on the ID that was not found, and the
        // code after the block names that ID in the exception.
        missingId: {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.toggle;
                SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                if (toggle != null) {
                    // Only the root is kept; the two children are looked up solely to require
                    // their presence.
                    return new DrawerItemWithToggleBinding(rootView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
