package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.TextView;

import p2.a_2;

public final class ViewPlanButtonBinding implements a_2 {
  public final TextView periodText;

  public final TextView priceText;

  public ViewPlanButtonBinding(final TextView periodText, final TextView priceText) {
    this.periodText = periodText;
    this.priceText = priceText;
  }

  /**
   * Needs two text children and accepts any root type. If either is absent, the exception names
   * that child's resource, checked in the order shown.
   */
  public static ViewPlanButtonBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362317;
      final TextView periodText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (periodText == null) {
        break missingId;
      }

      id = 2131362332;
      final TextView priceText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      return new ViewPlanButtonBinding(periodText, priceText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
