/*
 * Binds a horizontal plan button layout. bind finds seven child views by id in order and throws on
 * the first one missing, naming its resource. Otherwise it passes all seven to the constructor,
 * which stores them in final fields. No reference to the view passed to bind is kept, so getRoot
 * works upward from titleText instead.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelHorizontal;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewPlanButtonHorizontalBinding implements ViewBinding {
  @NonNull
  public final NoEmojiSupportTextView titleText;

  @NonNull
  public final NoEmojiSupportTextView subtitleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoEmojiSupportTextView priceText;

  @NonNull
  public final NoEmojiSupportTextView periodText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final PromoLabelHorizontal promoLabel;

  public ViewPlanButtonHorizontalBinding(@NonNull NoEmojiSupportTextView titleText,
      @NonNull NoEmojiSupportTextView subtitleText, @NonNull LinearLayout container,
      @NonNull NoEmojiSupportTextView priceText, @NonNull NoEmojiSupportTextView periodText,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull PromoLabelHorizontal promoLabel) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.priceText = priceText;
    this.periodText = periodText;
    this.progressIndicator = progressIndicator;
    this.promoLabel = promoLabel;
  }

  @NonNull
  public static ViewPlanButtonHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps to the error path with id holding the failed id. For example, a
    // layout without the promo label finds the six earlier views, reaches id 2131362356, and
    // throws with that resource's name.
    missingId: {
      id = 2131362168;
      NoEmojiSupportTextView titleText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362169;
      NoEmojiSupportTextView subtitleText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362170;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362333;
      NoEmojiSupportTextView priceText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362349;
      NoEmojiSupportTextView periodText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = 2131362352;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362356;
      PromoLabelHorizontal promoLabel =
          (PromoLabelHorizontal) ViewBindings.findChildViewById(rootView, id);
      if (promoLabel == null) {
        break missingId;
      }

      // A binding is created only here, after all seven lookups succeed. The root view itself is
      // not passed in.
      return new ViewPlanButtonHorizontalBinding(titleText, subtitleText, container, priceText,
          periodText, progressIndicator, promoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root is not kept: the bound views' parent stands for it. */
  @Override
  @NonNull
  public View getRoot() {
    // This is the view passed to bind only when titleText is its direct child. findChildViewById
    // also matches deeper views, and in that case the nearer parent comes back. If titleText has
    // been removed from its parent, this returns null.
    return (View) titleText.getParent();
  }
}
