/*
 * Binds a horizontal plan button: it finds period, price and title text views and a radio button,
 * all kept as fields. It also finds a LinearLayout that is checked for presence and then dropped.
 * The root may be any view type and is stored for getRoot. Lookups run in the order period,
 * layout, price, title, radio, and the first one that returns null is named in the thrown
 * NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewHorizontalPlanButtonBinding implements ViewBinding {
  public final TextView periodText;

  public final TextView priceText;

  public final TextView titleText;

  public final RadioButton radioButton;

  /**
   * The constructor leaves root unset; only bind assigns it, so getRoot on a directly constructed
   * binding returns null.
   */
  public ViewHorizontalPlanButtonBinding(final TextView periodText, final TextView priceText,
      final TextView titleText, final RadioButton radioButton) {
    this.periodText = periodText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.radioButton = radioButton;
  }

  public static ViewHorizontalPlanButtonBinding bind(final View rootView) {
    int id;
    missingId: {
      id = 2131362010;
      final TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      // The LinearLayout is required even though the binding does not keep it, so a layout without
      // it fails here before the price text is searched.
      id = 2131362159;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362317;
      final TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362332;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362343;
      final RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      ViewHorizontalPlanButtonBinding binding = new ViewHorizontalPlanButtonBinding(periodText, priceText, titleText, radioButton);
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
