/*
 * Binds the win-back subscription screen. bind resolves eleven child views by id through
 * ViewFinder and keeps eight as public fields. The other three — a text view, a
 * BottomFadingEdgeScrollView and a second text view — are checked only for presence. Lookups run
 * in a fixed order and stop at the first null, which is reported by resource name in a
 * NullPointerException. Unlike the bindings that record their root, this class keeps no reference
 * to the root view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import views.ViewFinder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.FeaturesCarousel;
import com.google.android.material.appbar.MaterialToolbar;

import p2.a_2;

public final class FragmentSubscriptionWinbackBinding implements a_2 {
  public final TextView discountPrice;

  public final TextView discountTitle;

  public final FeaturesCarousel featuresCarousel;

  public final DiscountPlansView discountPlans;

  public final RedistButton continueButton;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  public final Group contentGroup;

  public FragmentSubscriptionWinbackBinding(final TextView discountPrice,
      final TextView discountTitle, final FeaturesCarousel featuresCarousel,
      final DiscountPlansView discountPlans, final RedistButton continueButton,
      final TextView titleText, final MaterialToolbar toolbar, final Group contentGroup) {
    this.discountPrice = discountPrice;
    this.discountTitle = discountTitle;
    this.featuresCarousel = featuresCarousel;
    this.discountPlans = discountPlans;
    this.continueButton = continueButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.contentGroup = contentGroup;
  }

  /**
   * ViewFinder.findChildViewById takes the id first and the root second, the reverse of the
   * ViewBindings call; a null result is treated as a missing view.
   */
  public static FragmentSubscriptionWinbackBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131361989;
      final TextView discountPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (discountPrice == null) {
        break missingId;
      }

      // This text view is required but not stored; because it is looked up between the discount
      // price and the discount title, its absence is reported before the title is searched.
      id = 2131362015;
      if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362016;
      final TextView discountTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (discountTitle == null) {
        break missingId;
      }

      id = 2131362052;
      final FeaturesCarousel featuresCarousel =
          (FeaturesCarousel) ViewFinder.findChildViewById(id, rootView);
      if (featuresCarousel == null) {
        break missingId;
      }

      id = 2131362321;
      final DiscountPlansView discountPlans =
          (DiscountPlansView) ViewFinder.findChildViewById(id, rootView);
      if (discountPlans == null) {
        break missingId;
      }

      id = 2131362341;
      final RedistButton continueButton = (RedistButton) ViewFinder.findChildViewById(id, rootView);
      if (continueButton == null) {
        break missingId;
      }

      // The scroll view is only checked for presence, so the layout must contain it even though no
      // field exposes it.
      id = 2131362381;
      if ((BottomFadingEdgeScrollView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // Another presence-only text view; like the others, it must exist for bind to succeed.
      id = 2131362495;
      if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362505;
      final TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362507;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362527;
      final Group contentGroup = (Group) ViewFinder.findChildViewById(id, rootView);
      if (contentGroup == null) {
        break missingId;
      }

      // Ensures the root view has the expected layout type.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // The ConstraintLayout cast above comes after every lookup, so a missing child is always
      // reported first; a root of another type with all children present throws ClassCastException
      // instead.
      return new FragmentSubscriptionWinbackBinding(discountPrice, discountTitle,
          featuresCarousel, discountPlans, continueButton, titleText, toolbar, contentGroup);
    }
    // Example: if the toolbar is missing, id was last set to the toolbar's id, so the message is
    // "Missing required view with ID: " followed by that resource name, and contentGroup is never
    // searched.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
