package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import views.ViewBindings;

import binding.ViewBinding;

/**
 * This binding has no fields. bind only checks that the five children exist and that the root is a
 * LinearLayout, then returns an empty binding.
 */
public final class ItemStandardFeaturesCarouselBinding implements ViewBinding {
  @NonNull
  public static ItemStandardFeaturesCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first absent view in this order stops the checks and is the one named in the
      // exception.
      id = 2131361914;
      AppCompatImageView headerImage =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362081;
      AppCompatImageView recommendedImage =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (recommendedImage == null) {
        break missingId;
      }

      id = 2131362478;
      // If the view under this ID has another type, the cast throws ClassCastException.
      TextView description = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = 2131362510;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131362524;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      return new ItemStandardFeaturesCarouselBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
