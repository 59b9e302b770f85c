package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the price button's texts and its progress indicator. All four are required, and the texts
 * must be NoEmojiSupportTextView, or the casts in bind fail.
 */
public final class ViewPriceButtonBinding implements ViewBinding {
  public final NoEmojiSupportTextView originalPriceText;

  public final NoEmojiSupportTextView periodText;

  public final NoEmojiSupportTextView priceText;

  public final CircularProgressIndicator progressIndicator;

  public ViewPriceButtonBinding(final NoEmojiSupportTextView originalPriceText,
      final NoEmojiSupportTextView periodText, final NoEmojiSupportTextView priceText,
      final CircularProgressIndicator progressIndicator) {
    this.originalPriceText = originalPriceText;
    this.periodText = periodText;
    this.priceText = priceText;
    this.progressIndicator = progressIndicator;
  }

  /**
   * Accepts any root type. The first of the four ids not found is turned into its resource name
   * for the NullPointerException message.
   */
  public static ViewPriceButtonBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362300;
      final NoEmojiSupportTextView originalPriceText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131362315;
      final NoEmojiSupportTextView periodText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = 2131362332;
      final NoEmojiSupportTextView priceText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362335;
      final CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      ViewPriceButtonBinding binding = new ViewPriceButtonBinding(originalPriceText, periodText, priceText,
          progressIndicator);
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
