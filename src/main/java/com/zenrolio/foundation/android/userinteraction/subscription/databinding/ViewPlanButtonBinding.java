package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewPlanButtonBinding implements ViewBinding {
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
      final TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = 2131362332;
      final TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      ViewPlanButtonBinding binding = new ViewPlanButtonBinding(periodText, priceText);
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
