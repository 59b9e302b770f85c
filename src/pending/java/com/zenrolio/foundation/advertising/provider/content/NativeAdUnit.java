/*
 * A native ad unit whose show step only reports the display. Closing notifies dismissal and then
 * reports a dismissing status; being shown reports a showing status. Subclasses supply the view
 * wrapper.
 */
package com.zenrolio.foundation.advertising.provider.content;

import common.Logger;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

public abstract class NativeAdUnit extends ContentAdUnit {

    public NativeAdUnit(Logger logger) {
        super(logger);
    }

    @Override
    public void internalShowAd() {
        super.notifyDisplayed();
    }

    public abstract INativeAdViewWrapper getAdViewWrapper(NativeAdViewConfig adViewConfig);

    public void onAdClosed() {
        // The dismissal notice goes out before the dismissing status update.
        notifyDismissed();
        onStatusUpdate(getName(), AdStatus.dismissing());
    }

    public void onAdShown() {
        onStatusUpdate(getName(), AdStatus.showing());
    }
}
