/*
 * Repeating debug refresh for InHouseAdUnit. Each run clears the container, picks a new variant
 * through the unit and shows it with the same click wiring as showAd. It then schedules itself
 * again on the unit's handler, so it keeps running every 3000 ms until that handler's callbacks
 * are removed.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class RefreshAction implements Runnable {

    final InHouseAdUnit adUnit;

    public RefreshAction(InHouseAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public void run() {
        // Clearing first keeps the previous banner and label from stacking up.
        adUnit.getAdUnitView().removeAllViews();
        adUnit.setAdVariant(adUnit.createInHouseAdVariant());
        if (adUnit.getAdVariant() != null) {
            View adView = adUnit.getAdVariant().createView(
                    adUnit.getAdUnitView(),
                    view -> {
                        adUnit.getAdUnitListenerAdapter().onAdClicked();
                        adUnit.getAdVariant().onClick();
                    });
            adUnit.getAdUnitView().addView(adView);
            adUnit.getAdVariant().onShow();

            // For a cross-promotion, a full-width, centered, black 16sp label shows the name of
            // the promoted app's priority value.
            if (adUnit.getBannerToShow() instanceof BannerToShow.Promote) {
                TextView textView = new TextView(adUnit.getActivity());
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setText(com.zenrolio.foundation.advertising.inhouse.appopen.CrossPromoAppOpenAppKt.getPriority(((BannerToShow.Promote) adUnit.getBannerToShow()).getApp()).name());
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adUnit.getAdUnitView().addView(textView, layoutParams);
            }

        }
        // Re-posted even when no variant was produced, so the loop keeps retrying.
        adUnit.getHandler().postDelayed(this, 3000);
    }
}
