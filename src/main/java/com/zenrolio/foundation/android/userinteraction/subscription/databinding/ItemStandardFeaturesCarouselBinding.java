/*
 * Checks that a carousel item layout holds five required child views and that its root is a
 * LinearLayout. The five are two images, two text views and a LinearLayout container. bind then
 * returns a binding that keeps only the root view, so none of the found children is exposed and
 * callers reach them through getRoot.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemStandardFeaturesCarouselBinding implements ViewBinding {
  @NonNull
  public static ItemStandardFeaturesCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order. The first null breaks out with id set to that view's id, so
    // the exception below names only that one view.
    missingId: {
      id = 2131361914;
      AppCompatImageView headerImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362081;
      AppCompatImageView recommendedImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedImage == null) {
        break missingId;
      }

      id = 2131362478;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362510;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362524;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      // The class declares no constructor, so the implicit public one is used, and the only state
      // is the root set on the next line.
      ItemStandardFeaturesCarouselBinding binding = new ItemStandardFeaturesCarouselBinding();
      binding.root = rootView;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view this binding was made from. */
  private View root;

  @Override
  public View getRoot() {
    // Returns the view handed to bind. It stays null on an instance made with new rather than
    // through bind.
    return root;
  }
}
