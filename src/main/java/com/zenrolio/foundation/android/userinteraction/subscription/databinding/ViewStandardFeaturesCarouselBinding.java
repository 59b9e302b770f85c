/*
 * Binds a features carousel made of a TabLayout and a ViewPager2. bind requires both as
 * descendants of the given view, exposes them as final fields, and records the given view as the
 * root that getRoot returns.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewStandardFeaturesCarouselBinding implements ViewBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewStandardFeaturesCarouselBinding(@NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewStandardFeaturesCarouselBinding bind(@NonNull View rootView) {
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

      // root is set after construction, so an instance made directly with the public constructor
      // has no root, and getRoot returns null for it.
      ViewStandardFeaturesCarouselBinding binding = new ViewStandardFeaturesCarouselBinding(tabLayout, viewPager);
      binding.root = rootView;
      return binding;
    }
    // id holds whichever of the two lookups failed first; if both views are missing, it is the tab
    // layout's id.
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
