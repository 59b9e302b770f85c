package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.PlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as the discount plans binding, but with PlanButton children and an extra footer text.
 */
public final class ViewPlansBinding implements ViewBinding {
  public final TextView footerText;

  public final PlanButton firstPlan;

  public final TextView headerText;

  public final TextView subtitleText;

  public final PlanButton secondPlan;

  public final PlanButton thirdPlan;

  public final TrialText trialText;

  public ViewPlansBinding(final TextView footerText, final PlanButton firstPlan,
      final TextView headerText, final TextView subtitleText, final PlanButton secondPlan,
      final PlanButton thirdPlan, final TrialText trialText) {
    this.footerText = footerText;
    this.firstPlan = firstPlan;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.secondPlan = secondPlan;
    this.thirdPlan = thirdPlan;
    this.trialText = trialText;
  }

  /**
   * Requires nine children and keeps seven; the spacer and the FrameLayout are only checked. The
   * root type is not checked. Lookups stop at the first absent child, so a layout missing several
   * views reports them one at a time.
   */
  public static ViewPlansBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362010;
      final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362011;
      // Required spacer; not stored.
      if ((Space) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362059;
      final PlanButton firstPlan = (PlanButton) ViewBindings.findChildViewById(rootView, id);
      if (firstPlan == null) {
        break missingId;
      }

      id = 2131362271;
      final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362272;
      // Required container; not stored.
      if ((FrameLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362273;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362395;
      final PlanButton secondPlan = (PlanButton) ViewBindings.findChildViewById(rootView, id);
      if (secondPlan == null) {
        break missingId;
      }

      id = 2131362496;
      final PlanButton thirdPlan = (PlanButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdPlan == null) {
        break missingId;
      }

      id = 2131362526;
      final TrialText trialText = (TrialText) ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) {
        break missingId;
      }

      ViewPlansBinding binding = new ViewPlansBinding(footerText, firstPlan, headerText, subtitleText, secondPlan,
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
