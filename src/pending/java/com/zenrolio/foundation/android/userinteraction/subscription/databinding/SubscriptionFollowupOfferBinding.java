/*
 * Checks a follow-up offer screen whose root is a ConstraintLayout. bind looks up seven child
 * views through the ViewBindings helper from the views package: three text views, an image, two
 * RedistButton buttons and a Space. It throws on the first one absent, naming its resource. The
 * returned binding holds no views, so it only confirms the layout's shape.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;

import views.ViewBindings;

import binding.ViewBinding;

public final class SubscriptionFollowupOfferBinding implements ViewBinding {
  @NonNull
  public static SubscriptionFollowupOfferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the listed order. For example, a screen missing both buttons reports
    // 2131362351, the primary button's id, and the remaining lookups never run.
    missingId: {
      id = 2131362009;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362157;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362165;
      TextView infoText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (infoText == null) {
        break missingId;
      }

      id = 2131362351;
      RedistButton primaryButton = (RedistButton) ViewBindings.findChildViewById(id, rootView);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362418;
      RedistButton secondaryButton = (RedistButton) ViewBindings.findChildViewById(id, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362524;
      TextView titleText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362537;
      Space space = (Space) ViewBindings.findChildViewById(id, rootView);
      if (space == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Returned only after all seven views were found and the root cast succeeded.
      return new SubscriptionFollowupOfferBinding();
    }
    // getResourceName is called on the root's resources with the id that failed. An id those
    // resources do not know makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
