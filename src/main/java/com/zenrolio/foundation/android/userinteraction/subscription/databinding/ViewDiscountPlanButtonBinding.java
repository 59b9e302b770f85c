/*
 * Binds a discount plan button layout by finding its period, price and title text views in that
 * order and exposing them as fields. bind accepts a root of any view type and stores it for
 * getRoot. It throws a NullPointerException naming the first of the three ids that cannot be
 * found.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewDiscountPlanButtonBinding implements ViewBinding {
  public final TextView periodText;

  public final TextView priceText;

  public final TextView titleText;

  public ViewDiscountPlanButtonBinding(final TextView periodText, final TextView priceText,
      final TextView titleText) {
    this.periodText = periodText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  /**
   * ViewBindings.findChildViewById returns null rather than throwing when no child has the id, so
   * each null check converts an absence into the labeled break.
   */
  public static ViewDiscountPlanButtonBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362013;
      final TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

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

      ViewDiscountPlanButtonBinding binding = new ViewDiscountPlanButtonBinding(periodText, priceText, titleText);
      // Only bind sets root; the constructor leaves it null.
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
