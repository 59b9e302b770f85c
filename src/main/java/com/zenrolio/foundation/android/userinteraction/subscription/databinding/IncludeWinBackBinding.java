/*
 * Binds a win-back layout whose root is a ConstraintLayout. bind looks up eight child views by id
 * in a fixed order and throws on the first one it cannot find, naming that view's resource. When
 * all eight are found, it wraps the root and five of the views in a new binding. Two Space views
 * and the text view held in the local guideline must be present but are not stored. getRoot
 * returns the root that was passed to the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.WinBackFeaturesCarousel;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IncludeWinBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoEmojiSupportTextView primaryText;

  @NonNull
  public final NoEmojiSupportTextView secondaryText;

  @NonNull
  public final WinBackFeaturesCarousel featuresCarousel;

  @NonNull
  public final NoEmojiSupportTextView tertiaryText;

  @NonNull
  public final Group group;

  public IncludeWinBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoEmojiSupportTextView primaryText, @NonNull NoEmojiSupportTextView secondaryText,
      @NonNull WinBackFeaturesCarousel featuresCarousel,
      @NonNull NoEmojiSupportTextView tertiaryText, @NonNull Group group) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.featuresCarousel = featuresCarousel;
    this.tertiaryText = tertiaryText;
    this.group = group;
  }

  @NonNull
  public static IncludeWinBackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried.
    // The code after the block therefore reports exactly the first missing view, and later ids are
    // never checked.
    missingId: {
      id = 2131361947;
      // The Space is looked up only so that its absence fails the bind. findChildViewById searches
      // the root's descendants, not the root itself, and returns null when nothing matches.
      Space backgroundImage = (Space) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362002;
      NoEmojiSupportTextView primaryText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362025;
      NoEmojiSupportTextView guideline =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362026;
      NoEmojiSupportTextView secondaryText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131362067;
      WinBackFeaturesCarousel featuresCarousel =
          (WinBackFeaturesCarousel) ViewBindings.findChildViewById(rootView, id);
      if (featuresCarousel == null) {
        break missingId;
      }

      id = 2131362520;
      NoEmojiSupportTextView tertiaryText =
          (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = 2131362526;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131362552;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child view was found.
      IncludeWinBackBinding binding = new IncludeWinBackBinding((ConstraintLayout) rootView, primaryText, secondaryText,
          featuresCarousel, tertiaryText, group);
      // root is written here, but getRoot reads rootView, which the constructor already set to
      // this same object.
      binding.root = rootView;
      return binding;
    }
    // Example: if the lookup for 2131362002 returns null, id is still 2131362002 here, and the
    // message carries the name that getResourceName gives for it. An id unknown to the resources
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view this binding was made from. */
  private View root;

  @Override
  public View getRoot() {
    return rootView;
  }
}
