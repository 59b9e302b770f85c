/*
 * Binds a discount plans panel made of three DiscountPlanButton slots, header and subtitle text
 * views, and a TrialText. bind looks up seven ids in a fixed order and keeps six; a FrameLayout
 * between header and subtitle is only checked for presence. The first null ends the search and
 * throws a NullPointerException naming that resource. The root's type is not checked and the root
 * is not stored.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import p2.a_2;

public final class ViewDiscountPlansBinding implements a_2 {
  public final DiscountPlanButton firstPlan;

  public final TextView headerText;

  public final TextView subtitleText;

  public final DiscountPlanButton secondPlan;

  public final DiscountPlanButton thirdPlan;

  public final TrialText trialText;

  /**
   * The constructor assigns its arguments as given without checks, so non-null fields are
   * guaranteed only when the binding comes from bind.
   */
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

  public static ViewDiscountPlansBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362059;
      final DiscountPlanButton firstPlan =
          (DiscountPlanButton) ViewFinder.findChildViewById(id, rootView);
      if (firstPlan == null) {
        break missingId;
      }

      id = 2131362271;
      final TextView headerText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362272;
      // The FrameLayout is required but not kept; a layout without it fails here, after the header
      // has been found and before the subtitle is searched.
      if ((FrameLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362273;
      final TextView subtitleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362395;
      final DiscountPlanButton secondPlan =
          (DiscountPlanButton) ViewFinder.findChildViewById(id, rootView);
      if (secondPlan == null) {
        break missingId;
      }

      id = 2131362496;
      final DiscountPlanButton thirdPlan =
          (DiscountPlanButton) ViewFinder.findChildViewById(id, rootView);
      if (thirdPlan == null) {
        break missingId;
      }

      // The trial text is the last lookup, so it is reached only when all three plan buttons were
      // found.
      id = 2131362526;
      final TrialText trialText = (TrialText) ViewFinder.findChildViewById(id, rootView);
      if (trialText == null) {
        break missingId;
      }

      return new ViewDiscountPlansBinding(firstPlan, headerText, subtitleText, secondPlan,
          thirdPlan, trialText);
    }
    // Example: if the third plan is missing, id holds the third plan's id at the break, the
    // message names that resource, and the trial text is never searched.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
