/*
 * Binds a scrollable content include whose root is itself a ContentScrollView. bind finds the
 * FrameLayout content container by id and returns both, throwing with the container's resource
 * name if it is absent.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.view.ContentScrollView;

import p2.a_2;

public final class IncludeContentScrollableBinding implements a_2 {
  public final ContentScrollView scrollView;

  public final FrameLayout contentContainer;

  public IncludeContentScrollableBinding(final ContentScrollView scrollView,
      final FrameLayout contentContainer) {
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
  }

  public static IncludeContentScrollableBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131361971;
      final FrameLayout contentContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException, but only after the container lookup has succeeded.
      return new IncludeContentScrollableBinding((ContentScrollView) rootView, contentContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
