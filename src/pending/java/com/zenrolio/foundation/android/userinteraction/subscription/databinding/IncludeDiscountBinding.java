package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Only the two text views are kept. The spacer and the image are required by bind but not exposed.
 */
public final class IncludeDiscountBinding implements ViewBinding {
  public final NoEmojiSupportTextView discountPrice;

  public final NoEmojiSupportTextView discountTitle;

  public IncludeDiscountBinding(final NoEmojiSupportTextView discountPrice,
      final NoEmojiSupportTextView discountTitle) {
    this.discountPrice = discountPrice;
    this.discountTitle = discountTitle;
  }

  /**
   * Fails on the first missing child in the order listed and reports it by resource name. The root
   * must be a ConstraintLayout.
   */
  public static IncludeDiscountBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131361921;
      // Checked for presence only. Removing this view from the layout makes bind throw.
      if ((Space) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362012;
      final NoEmojiSupportTextView discountPrice =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = 2131362014;
      final NoEmojiSupportTextView discountTitle =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = 2131362135;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Ensures the root view has the expected layout type.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      IncludeDiscountBinding binding = new IncludeDiscountBinding(discountPrice, discountTitle);
      binding.root = rootView;
      return binding;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view this binding was made from. */
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
