package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import p2.a_2;

/**
 * Exposes no views. An instance only records that bind succeeded.
 */
public final class ItemSubscriptionNewFeatureBinding implements a_2 {
  /**
   * All three children are checked for presence and type, then dropped. The root must be a
   * RelativeLayout.
   */
  public static ItemSubscriptionNewFeatureBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362135;
      if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362457;
      if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362500;
      if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // Ensures the root view has the expected layout type.
      final RelativeLayout root = (RelativeLayout) rootView;
      return new ItemSubscriptionNewFeatureBinding();
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
