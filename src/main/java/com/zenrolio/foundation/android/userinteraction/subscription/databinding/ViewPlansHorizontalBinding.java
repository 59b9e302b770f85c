/*
 * Binds a row of three plan slots, each made of a vertical promo label and a vertical plan button.
 * bind fetches the three labels and then the three buttons by id, and fails on the first one that
 * is absent. The constructor keeps all six in final fields named by position. getRoot returns the
 * parent of the first plan button rather than a stored root.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonVertical;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelVertical;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewPlansHorizontalBinding implements ViewBinding {
  @NonNull
  public final PromoLabelVertical firstPromoLabel;

  @NonNull
  public final PromoLabelVertical secondPromoLabel;

  @NonNull
  public final PromoLabelVertical thirdPromoLabel;

  @NonNull
  public final PlanButtonVertical firstPlanButton;

  @NonNull
  public final PlanButtonVertical secondPlanButton;

  @NonNull
  public final PlanButtonVertical thirdPlanButton;

  /**
   * Arguments go to fields one for one. Passing buttons or labels in a different order swaps the
   * positions that callers see through these fields.
   */
  public ViewPlansHorizontalBinding(@NonNull PromoLabelVertical firstPromoLabel,
      @NonNull PromoLabelVertical secondPromoLabel, @NonNull PromoLabelVertical thirdPromoLabel,
      @NonNull PlanButtonVertical firstPlanButton, @NonNull PlanButtonVertical secondPlanButton,
      @NonNull PlanButtonVertical thirdPlanButton) {
    this.firstPromoLabel = firstPromoLabel;
    this.secondPromoLabel = secondPromoLabel;
    this.thirdPromoLabel = thirdPromoLabel;
    this.firstPlanButton = firstPlanButton;
    this.secondPlanButton = secondPlanButton;
    this.thirdPlanButton = thirdPlanButton;
  }

  @NonNull
  public static ViewPlansHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Labels are searched before buttons, so a layout missing both a label and a button reports
    // the label. For example, with no third promo label the message names 2131361941, and the
    // buttons are never looked up.
    missingId: {
      id = 2131361939;
      PromoLabelVertical firstPromoLabel =
          (PromoLabelVertical) ViewBindings.findChildViewById(rootView, id);
      if (firstPromoLabel == null) {
        break missingId;
      }

      id = 2131361940;
      PromoLabelVertical secondPromoLabel =
          (PromoLabelVertical) ViewBindings.findChildViewById(rootView, id);
      if (secondPromoLabel == null) {
        break missingId;
      }

      id = 2131361941;
      PromoLabelVertical thirdPromoLabel =
          (PromoLabelVertical) ViewBindings.findChildViewById(rootView, id);
      if (thirdPromoLabel == null) {
        break missingId;
      }

      id = 2131362335;
      PlanButtonVertical firstPlanButton =
          (PlanButtonVertical) ViewBindings.findChildViewById(rootView, id);
      if (firstPlanButton == null) {
        break missingId;
      }

      id = 2131362336;
      PlanButtonVertical secondPlanButton =
          (PlanButtonVertical) ViewBindings.findChildViewById(rootView, id);
      if (secondPlanButton == null) {
        break missingId;
      }

      id = 2131362337;
      PlanButtonVertical thirdPlanButton =
          (PlanButtonVertical) ViewBindings.findChildViewById(rootView, id);
      if (thirdPlanButton == null) {
        break missingId;
      }

      // The binding is built only when all six views were found.
      return new ViewPlansHorizontalBinding(firstPromoLabel, secondPromoLabel,
          thirdPromoLabel, firstPlanButton, secondPlanButton, thirdPlanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root is not kept: the bound views' parent stands for it. */
  @Override
  @NonNull
  public View getRoot() {
    // This equals the view passed to bind only if firstPlanButton is its direct child. A more
    // deeply nested button yields its nearer parent, and a button without a parent yields null.
    return (View) firstPlanButton.getParent();
  }
}
