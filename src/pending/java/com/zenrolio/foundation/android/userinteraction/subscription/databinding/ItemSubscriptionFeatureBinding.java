package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import p2.a_2;

public final class ItemSubscriptionFeatureBinding implements a_2 {
  public final TextView featureText;

  public ItemSubscriptionFeatureBinding(final TextView featureText) {
    this.featureText = featureText;
  }

  /**
   * Requires an image child and a text child under a LinearLayout root, and keeps only the text. A
   * missing child throws NullPointerException naming its resource before the root type is checked.
   */
  public static ItemSubscriptionFeatureBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362127;
      if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362478;
      final TextView featureText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (featureText == null) {
        break missingId;
      }

      // Ensures the root view has the expected layout type.
      final LinearLayout root = (LinearLayout) rootView;
      return new ItemSubscriptionFeatureBinding(featureText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
