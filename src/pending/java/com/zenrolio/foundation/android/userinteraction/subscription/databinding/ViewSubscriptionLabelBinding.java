package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import views.ViewBindings;

import binding.ViewBinding;

/**
 * This binding has no fields. bind only confirms that both children exist with these types, then
 * returns an empty binding. The root can be any View.
 */
public final class ViewSubscriptionLabelBinding implements ViewBinding {
  @NonNull
  public static ViewSubscriptionLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362461;
      AppCompatImageView imageView =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362502;
      AppCompatTextView textView =
          (AppCompatTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new ViewSubscriptionLabelBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
