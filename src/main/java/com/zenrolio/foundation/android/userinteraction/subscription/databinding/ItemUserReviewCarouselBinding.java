/*
 * Validates a review carousel item: bind requires two child text views and a LinearLayout root,
 * then returns a binding that keeps just that root view for getRoot.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemUserReviewCarouselBinding implements ViewBinding {
  @NonNull
  public static ItemUserReviewCarouselBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, id still holds 2131362377 when control leaves the block, so the
    // error names that view and the second view is never searched.
    missingId: {
      id = 2131362377;
      TextView reviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = 2131362378;
      TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // The root must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      ItemUserReviewCarouselBinding binding = new ItemUserReviewCarouselBinding();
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
