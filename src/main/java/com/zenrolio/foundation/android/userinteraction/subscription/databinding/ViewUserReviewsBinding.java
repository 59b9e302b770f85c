/*
 * Binds a user reviews pager made of a TabLayout and a ViewPager2, found by the same two ids the
 * standard features carousel binding uses. Both views are exposed as final fields, and the view
 * passed to bind is kept as the root.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewUserReviewsBinding implements ViewBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewUserReviewsBinding(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewUserReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362484;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362567;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // root is filled in only here. An instance built with the public constructor leaves it null,
      // and getRoot then returns null.
      ViewUserReviewsBinding binding = new ViewUserReviewsBinding(tabLayout, viewPager);
      binding.root = rootView;
      return binding;
    }
    // If the ViewPager2 alone is missing, id is 2131362567 here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view this binding was made from. */
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
