/*
 * Binds a price button made of three NoEmojiSupportTextView children for original price, period
 * and price, plus a CircularProgressIndicator, all kept as fields. bind looks them up in that
 * order and throws a NullPointerException naming the first id it cannot find. It accepts any root
 * type and keeps no reference to the root.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import p2.a_2;

public final class ViewPriceButtonBinding implements a_2 {
  public final NoEmojiSupportTextView originalPriceText;

  public final NoEmojiSupportTextView periodText;

  public final NoEmojiSupportTextView priceText;

  public final CircularProgressIndicator progressIndicator;

  /**
   * The constructor assigns its arguments unchecked, so only bind guarantees the four fields are
   * non-null.
   */
  public ViewPriceButtonBinding(final NoEmojiSupportTextView originalPriceText,
      final NoEmojiSupportTextView periodText, final NoEmojiSupportTextView priceText,
      final CircularProgressIndicator progressIndicator) {
    this.originalPriceText = originalPriceText;
    this.periodText = periodText;
    this.priceText = priceText;
    this.progressIndicator = progressIndicator;
  }

  public static ViewPriceButtonBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362300;
      final NoEmojiSupportTextView originalPriceText =
          (NoEmojiSupportTextView) ViewFinder.findChildViewById(id, rootView);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131362315;
      final NoEmojiSupportTextView periodText =
          (NoEmojiSupportTextView) ViewFinder.findChildViewById(id, rootView);
      if (periodText == null) {
        break missingId;
      }

      id = 2131362332;
      final NoEmojiSupportTextView priceText =
          (NoEmojiSupportTextView) ViewFinder.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      // The progress indicator is required, so a layout variant without it cannot be bound by this
      // class even when all three text views exist.
      id = 2131362335;
      final CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewFinder.findChildViewById(id, rootView);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ViewPriceButtonBinding(originalPriceText, periodText, priceText,
          progressIndicator);
    }
    // id is still the id of the last lookup tried when control reaches here, which is what makes
    // the message name the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
