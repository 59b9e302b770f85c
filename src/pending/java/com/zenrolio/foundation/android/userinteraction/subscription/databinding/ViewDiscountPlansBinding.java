package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the header, subtitle, trial text and three plan buttons. The plan fields are
 * DiscountPlanButton, so the layout must use that type for all three.
 */
public final class ViewDiscountPlansBinding implements ViewBinding {
  public final DiscountPlanButton firstPlan;

  public final TextView headerText;

  public final TextView subtitleText;

  public final DiscountPlanButton secondPlan;

  public final DiscountPlanButton thirdPlan;

  public final TrialText trialText;

  public ViewDiscountPlansBinding(final DiscountPlanButton firstPlan, final TextView headerText,
      final TextView subtitleText, final DiscountPlanButton secondPlan,
      final DiscountPlanButton thirdPlan, final TrialText trialText) {
    this.firstPlan = firstPlan;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.secondPlan = secondPlan;
    this.thirdPlan = thirdPlan;
    this.trialText = trialText;
  }

  /**
   * Requires seven children and keeps six. The root is not cast, so its type is free. The error
   * names only the first missing child, even when several are absent.
   */
  public static ViewDiscountPlansBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362059;
      final DiscountPlanButton firstPlan =
          (DiscountPlanButton) ViewBindings.findChildViewById(rootView, id);
      if (firstPlan == null) {
        break missingId;
      }

      id = 2131362271;
      final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362272;
      // This FrameLayout must exist but is not stored.
      if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362273;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362395;
      final DiscountPlanButton secondPlan =
          (DiscountPlanButton) ViewBindings.findChildViewById(rootView, id);
      if (secondPlan == null) {
        break missingId;
      }

      id = 2131362496;
      final DiscountPlanButton thirdPlan =
          (DiscountPlanButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdPlan == null) {
        break missingId;
      }

      id = 2131362526;
      final TrialText trialText = (TrialText) ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) {
        break missingId;
      }

      ViewDiscountPlansBinding binding = new ViewDiscountPlansBinding(firstPlan, headerText, subtitleText, secondPlan,
          thirdPlan, trialText);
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
