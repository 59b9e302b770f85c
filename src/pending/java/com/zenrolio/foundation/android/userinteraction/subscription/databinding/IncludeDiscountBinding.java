/*
 * Binds a discount include. bind requires, in order, a Space, NoEmojiSupportTextView children for
 * price and title, and an ImageView, but keeps only the two text views. The root must be a
 * ConstraintLayout, checked after all four lookups. The first child not found stops the search and
 * is named in a NullPointerException. No reference to the root is kept.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import p2.a_2;

public final class IncludeDiscountBinding implements a_2 {
  public final NoEmojiSupportTextView discountPrice;

  public final NoEmojiSupportTextView discountTitle;

  /**
   * The constructor assigns its arguments without checks, so only bind guarantees both fields are
   * non-null.
   */
  public IncludeDiscountBinding(final NoEmojiSupportTextView discountPrice,
      final NoEmojiSupportTextView discountTitle) {
    this.discountPrice = discountPrice;
    this.discountTitle = discountTitle;
  }

  public static IncludeDiscountBinding bind(final View rootView) {
    int id;
    missingId: {
      // The Space is looked up first, so a layout lacking it fails before either text view is
      // searched.
      id = 2131361921;
      if ((Space) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362012;
      final NoEmojiSupportTextView discountPrice =
          (NoEmojiSupportTextView) ViewFinder.findChildViewById(id, rootView);
      if (discountPrice == null) {
        break missingId;
      }

      id = 2131362014;
      final NoEmojiSupportTextView discountTitle =
          (NoEmojiSupportTextView) ViewFinder.findChildViewById(id, rootView);
      if (discountTitle == null) {
        break missingId;
      }

      // The image view must be present for the layout to bind, yet it is not passed to the
      // constructor.
      id = 2131362135;
      if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // Ensures the root view has the expected layout type.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      return new IncludeDiscountBinding(discountPrice, discountTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
