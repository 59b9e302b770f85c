/*
 * Checks that a subscription label has a child image view and a child text view, then returns a
 * binding that holds only the view passed to bind. Neither child view is stored.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewSubscriptionLabelBinding implements ViewBinding {
  @NonNull
  public static ViewSubscriptionLabelBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked first, so a label missing both children reports 2131362461. The
    // root's type is not checked here.
    missingId: {
      id = 2131362461;
      AppCompatImageView imageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362502;
      AppCompatTextView textView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      ViewSubscriptionLabelBinding binding = new ViewSubscriptionLabelBinding();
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
    return root;
  }
}
