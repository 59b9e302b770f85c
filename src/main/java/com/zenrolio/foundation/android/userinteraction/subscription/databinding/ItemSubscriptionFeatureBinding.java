/*
 * Wraps an inflated feature row so callers can reach its text view without repeating the lookup.
 * bind searches the row for an image view and a text view by id, in that order, and requires both.
 * It checks that the root is a LinearLayout and records the root for getRoot. If either child is
 * absent, it throws with the resource name of the missing id.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSubscriptionFeatureBinding implements ViewBinding {
  public final TextView featureText;

  public ItemSubscriptionFeatureBinding(final TextView featureText) {
    this.featureText = featureText;
  }

  /**
   * 'id' holds the last id tried, so breaking out of the labeled block reports the first child
   * that was not found, and later lookups are skipped.
   */
  public static ItemSubscriptionFeatureBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362127;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362478;
      final TextView featureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      // Ensures the root view has the expected layout type.
      final LinearLayout root = (LinearLayout) rootView;
      ItemSubscriptionFeatureBinding binding = new ItemSubscriptionFeatureBinding(featureText);
      // root is assigned only here, so a binding made through the public constructor returns null
      // from getRoot.
      binding.root = rootView;
      return binding;
    }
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
