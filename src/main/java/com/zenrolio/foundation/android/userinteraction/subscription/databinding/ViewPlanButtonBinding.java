/*
 * Binds a plan button by finding its price and title text views by id, in that order. It accepts
 * any root type, stores the root for getRoot, and throws a NullPointerException naming the first
 * missing id.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewPlanButtonBinding implements ViewBinding {
  public final TextView priceText;

  public final TextView titleText;

  public ViewPlanButtonBinding(final TextView priceText, final TextView titleText) {
    this.priceText = priceText;
    this.titleText = titleText;
  }

  /**
   * Example: if the price text is absent, id still holds the price id at the break, so the message
   * names that resource and the title is never searched.
   */
  public static ViewPlanButtonBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362317;
      final TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362332;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      ViewPlanButtonBinding binding = new ViewPlanButtonBinding(priceText, titleText);
      // root is set only here, not by the constructor.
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
