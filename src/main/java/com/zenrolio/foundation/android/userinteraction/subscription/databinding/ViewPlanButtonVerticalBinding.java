/*
 * Binds a vertical plan button layout by finding four child views in a fixed order and storing
 * them in final fields. The first missing view stops bind with an exception that names its
 * resource. The view passed to bind is not kept, so getRoot is derived from titleText's parent.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewPlanButtonVerticalBinding implements ViewBinding {
  @NonNull
  public final NoEmojiSupportTextView titleText;

  @NonNull
  public final NoEmojiSupportTextView subtitleText;

  @NonNull
  public final NoEmojiSupportTextView priceText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public ViewPlanButtonVerticalBinding(@NonNull NoEmojiSupportTextView titleText,
      @NonNull NoEmojiSupportTextView subtitleText, @NonNull NoEmojiSupportTextView priceText,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public static ViewPlanButtonVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps straight to the message code below with id set to the missing
    // view's id. For example, if only the progress indicator is absent, the first three views are
    // found and the message names 2131362352.
    missingId: {
      id = 2131362318;
      NoEmojiSupportTextView titleText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362333;
      NoEmojiSupportTextView subtitleText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362349;
      NoEmojiSupportTextView priceText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362352;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The views are passed in lookup order, which matches the constructor's parameter order.
      return new ViewPlanButtonVerticalBinding(titleText, subtitleText, priceText, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root is not kept: the bound views' parent stands for it. */
  @Override
  @NonNull
  public View getRoot() {
    // Gives the view bind received only while titleText is its direct child. Otherwise it gives
    // titleText's own parent, or null once titleText has no parent.
    return (View) titleText.getParent();
  }
}
