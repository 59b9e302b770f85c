/*
 * Binds a column of three horizontal plan buttons. bind looks them up by id from first to third,
 * throws naming the first one missing, and stores all three in final fields. getRoot is taken from
 * the first button's parent.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonHorizontal;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewPlansVerticalBinding implements ViewBinding {
  @NonNull
  public final PlanButtonHorizontal firstPlanButton;

  @NonNull
  public final PlanButtonHorizontal secondPlanButton;

  @NonNull
  public final PlanButtonHorizontal thirdPlanButton;

  public ViewPlansVerticalBinding(@NonNull PlanButtonHorizontal firstPlanButton,
      @NonNull PlanButtonHorizontal secondPlanButton,
      @NonNull PlanButtonHorizontal thirdPlanButton) {
    this.firstPlanButton = firstPlanButton;
    this.secondPlanButton = secondPlanButton;
    this.thirdPlanButton = thirdPlanButton;
  }

  @NonNull
  public static ViewPlansVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the second button is missing, the first lookup succeeds and id becomes
    // 2131362336. The break then skips the third lookup, and the message names that id's resource.
    missingId: {
      id = 2131362335;
      PlanButtonHorizontal firstPlanButton =
          (PlanButtonHorizontal) ViewBindings.findChildViewById(rootView, id);
      if (firstPlanButton == null) {
        break missingId;
      }

      id = 2131362336;
      PlanButtonHorizontal secondPlanButton =
          (PlanButtonHorizontal) ViewBindings.findChildViewById(rootView, id);
      if (secondPlanButton == null) {
        break missingId;
      }

      id = 2131362337;
      PlanButtonHorizontal thirdPlanButton =
          (PlanButtonHorizontal) ViewBindings.findChildViewById(rootView, id);
      if (thirdPlanButton == null) {
        break missingId;
      }

      return new ViewPlansVerticalBinding(firstPlanButton, secondPlanButton, thirdPlanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root is not kept: the bound views' parent stands for it. */
  @Override
  @NonNull
  public View getRoot() {
    // This is the same object as the view passed to bind only when firstPlanButton sits directly
    // under it. It is null if the button has no parent.
    return (View) firstPlanButton.getParent();
  }
}
