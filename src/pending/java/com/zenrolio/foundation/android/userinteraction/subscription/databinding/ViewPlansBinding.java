/*
 * Binds a plans panel with a footer text, three PlanButton slots, header and subtitle text views,
 * and a TrialText. bind performs nine lookups and keeps seven; a Space and a FrameLayout are only
 * checked for presence. Any missing view ends the search with a NullPointerException naming its
 * resource. There is no root type check and no root reference.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.PlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import p2.a_2;

public final class ViewPlansBinding implements a_2 {
  public final TextView footerText;

  public final PlanButton firstPlan;

  public final TextView headerText;

  public final TextView subtitleText;

  public final PlanButton secondPlan;

  public final PlanButton thirdPlan;

  public final TrialText trialText;

  /**
   * The constructor assigns its arguments without checks, so only bind guarantees every field is
   * non-null.
   */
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

  public static ViewPlansBinding bind(final View rootView) {
    int id;
    missingId: {
      // Lookup order decides which missing view is reported: footer, spacer, first plan, header,
      // container, subtitle, second plan, third plan, trial text. The message names only the first
      // view that is absent.
      id = 2131362010;
      final TextView footerText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      // The Space is only checked for presence; no field keeps it.
      id = 2131362011;
      if ((Space) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362059;
      final PlanButton firstPlan = (PlanButton) ViewFinder.findChildViewById(id, rootView);
      if (firstPlan == null) {
        break missingId;
      }

      id = 2131362271;
      final TextView headerText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      // This FrameLayout is also required but dropped, so removing it from the layout makes bind
      // fail before the subtitle lookup.
      id = 2131362272;
      if ((FrameLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362273;
      final TextView subtitleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362395;
      final PlanButton secondPlan = (PlanButton) ViewFinder.findChildViewById(id, rootView);
      if (secondPlan == null) {
        break missingId;
      }

      id = 2131362496;
      final PlanButton thirdPlan = (PlanButton) ViewFinder.findChildViewById(id, rootView);
      if (thirdPlan == null) {
        break missingId;
      }

      id = 2131362526;
      final TrialText trialText = (TrialText) ViewFinder.findChildViewById(id, rootView);
      if (trialText == null) {
        break missingId;
      }

      return new ViewPlansBinding(footerText, firstPlan, headerText, subtitleText, secondPlan,
          thirdPlan, trialText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
