/*
 * Validates a settings row: bind requires a child image view, a child title text view and a
 * ConstraintLayout root. It then returns a binding that keeps only the root for getRoot.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewSubscriptionSettingsItemBinding implements ViewBinding {
  @NonNull
  public static ViewSubscriptionSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362147;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362524;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // This line is reached only after both lookups and the root cast succeed. A root of any
      // other type throws ClassCastException before this point.
      ViewSubscriptionSettingsItemBinding binding = new ViewSubscriptionSettingsItemBinding();
      binding.root = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view this binding was made from. */
  private View root;

  @Override
  public View getRoot() {
    // Returns the view given to bind. It is null for an instance created with new.
    return root;
  }
}
