/*
 * Checks that an inflated new-feature row holds an image view and two text views, and verifies
 * that its root is a RelativeLayout. It returns a binding that exposes only that root. None of the
 * children are kept; they are looked up only so that a layout missing one fails here, with the
 * resource name of the first absent id.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSubscriptionNewFeatureBinding implements ViewBinding {
  public static ItemSubscriptionNewFeatureBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362135;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362457;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362500;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Ensures the root view has the expected layout type.
      final RelativeLayout root = (RelativeLayout) rootView;
      ItemSubscriptionNewFeatureBinding binding = new ItemSubscriptionNewFeatureBinding();
      binding.root = rootView;
      return binding;
    }
    // getResourceName turns the failing id into its full resource name for the message; for an id
    // the resources do not know, it throws its own Resources.NotFoundException instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view this binding was made from. */
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
