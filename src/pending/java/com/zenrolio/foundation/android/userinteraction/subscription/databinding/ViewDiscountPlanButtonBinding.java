package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.TextView;

import p2.a_2;

public final class ViewDiscountPlanButtonBinding implements a_2 {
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
   * The root is never cast, so any View works as long as the three text children exist. Lookups
   * run in the listed order, and the first missing id is the one reported.
   */
  public static ViewDiscountPlanButtonBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362013;
      final TextView periodText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (periodText == null) {
        break missingId;
      }

      id = 2131362317;
      final TextView priceText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362332;
      final TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new ViewDiscountPlanButtonBinding(periodText, priceText, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
