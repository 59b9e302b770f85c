package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.HorizontalPlanButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a header and three HorizontalPlanButton rows.
 */
public final class ViewVerticalPlansBinding implements ViewBinding {
  public final TextView headerText;

  public final HorizontalPlanButton firstPlan;

  public final HorizontalPlanButton secondPlan;

  public final HorizontalPlanButton thirdPlan;

  public ViewVerticalPlansBinding(final TextView headerText, final HorizontalPlanButton firstPlan,
      final HorizontalPlanButton secondPlan, final HorizontalPlanButton thirdPlan) {
    this.headerText = headerText;
    this.firstPlan = firstPlan;
    this.secondPlan = secondPlan;
    this.thirdPlan = thirdPlan;
  }

  /**
   * All four children are required and all are kept; the root type is not checked. Lookup order
   * decides which missing id is reported when several are absent.
   */
  public static ViewVerticalPlansBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362014;
      final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362059;
      final HorizontalPlanButton firstPlan =
          (HorizontalPlanButton) ViewBindings.findChildViewById(rootView, id);
      if (firstPlan == null) {
        break missingId;
      }

      id = 2131362395;
      final HorizontalPlanButton secondPlan =
          (HorizontalPlanButton) ViewBindings.findChildViewById(rootView, id);
      if (secondPlan == null) {
        break missingId;
      }

      id = 2131362496;
      final HorizontalPlanButton thirdPlan =
          (HorizontalPlanButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdPlan == null) {
        break missingId;
      }

      ViewVerticalPlansBinding binding = new ViewVerticalPlansBinding(headerText, firstPlan, secondPlan, thirdPlan);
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
