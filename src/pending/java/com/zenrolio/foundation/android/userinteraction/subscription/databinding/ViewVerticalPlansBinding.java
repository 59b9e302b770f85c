/*
 * Binds a vertical plans panel: a header text view and three HorizontalPlanButton rows, all kept
 * as fields. bind looks them up in that order, and the first one not found ends the search with a
 * NullPointerException naming its resource. The root's type is not checked and the root is not
 * stored.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.HorizontalPlanButton;

import p2.a_2;

public final class ViewVerticalPlansBinding implements a_2 {
  public final TextView headerText;

  public final HorizontalPlanButton firstPlan;

  public final HorizontalPlanButton secondPlan;

  public final HorizontalPlanButton thirdPlan;

  /**
   * The constructor assigns its arguments without checks, so only bind guarantees the four fields
   * are non-null.
   */
  public ViewVerticalPlansBinding(final TextView headerText, final HorizontalPlanButton firstPlan,
      final HorizontalPlanButton secondPlan, final HorizontalPlanButton thirdPlan) {
    this.headerText = headerText;
    this.firstPlan = firstPlan;
    this.secondPlan = secondPlan;
    this.thirdPlan = thirdPlan;
  }

  /**
   * Example: if the header and first plan are found but the second plan is missing, id holds the
   * second plan's id at the break, the message names that resource, and the third plan is never
   * searched.
   */
  public static ViewVerticalPlansBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362014;
      final TextView headerText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362059;
      final HorizontalPlanButton firstPlan =
          (HorizontalPlanButton) ViewFinder.findChildViewById(id, rootView);
      if (firstPlan == null) {
        break missingId;
      }

      id = 2131362395;
      final HorizontalPlanButton secondPlan =
          (HorizontalPlanButton) ViewFinder.findChildViewById(id, rootView);
      if (secondPlan == null) {
        break missingId;
      }

      id = 2131362496;
      final HorizontalPlanButton thirdPlan =
          (HorizontalPlanButton) ViewFinder.findChildViewById(id, rootView);
      if (thirdPlan == null) {
        break missingId;
      }

      return new ViewVerticalPlansBinding(headerText, firstPlan, secondPlan, thirdPlan);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
