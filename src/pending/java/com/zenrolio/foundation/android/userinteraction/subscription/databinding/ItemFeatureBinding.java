/*
 * Binds a feature row with an icon image and two text views under a RelativeLayout root. bind
 * fetches the three views through the ViewBindings helper from the views package and passes them
 * to the constructor, which stores them in final fields. The first lookup that returns null ends
 * bind with an exception naming that view's resource. The root itself is not stored.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewBindings;

import binding.ViewBinding;

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NoEmojiSupportTextView titleText;

  @NonNull
  public final NoEmojiSupportTextView descriptionText;

  public ItemFeatureBinding(@NonNull ImageView imageView,
      @NonNull NoEmojiSupportTextView titleText,
      @NonNull NoEmojiSupportTextView descriptionText) {
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup passes the id first and the root second to the helper. A null result breaks out
    // with id left at the value just tried.
    missingId: {
      id = 2131362157;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362524;
      NoEmojiSupportTextView titleText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362479;
      NoEmojiSupportTextView descriptionText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout
      RelativeLayout root = (RelativeLayout) rootView;
      // The cast above has already run, so a root that is not a RelativeLayout throws
      // ClassCastException before any binding is made.
      return new ItemFeatureBinding(imageView, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
