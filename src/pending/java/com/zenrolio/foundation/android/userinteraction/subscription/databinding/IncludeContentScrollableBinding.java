package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.view.ContentScrollView;

import androidx.viewbinding.ViewBinding;

public final class IncludeContentScrollableBinding implements ViewBinding {
  public final ContentScrollView scrollView;

  public final FrameLayout contentContainer;

  public IncludeContentScrollableBinding(final ContentScrollView scrollView,
      final FrameLayout contentContainer) {
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
  }

  /**
   * The root itself must be a ContentScrollView and becomes scrollView. Only contentContainer is
   * looked up among its children.
   */
  public static IncludeContentScrollableBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131361971;
      final FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, and only after the child
      // check has passed.
      IncludeContentScrollableBinding binding = new IncludeContentScrollableBinding((ContentScrollView) rootView, contentContainer);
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
