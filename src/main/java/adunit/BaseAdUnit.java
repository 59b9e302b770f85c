package adunit;

import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.provider.IAdUnit;

import logging.Logger;

/** An ad unit in its own view: requestAd runs the unit's request, whose listener shows the ad once received. */
public abstract class BaseAdUnit implements IAdUnit {
    private final ViewGroup view;
    private final AdUnitListenerAdapter listener;
    final Logger log;
    private boolean shown;

    public BaseAdUnit(ViewGroup view, AdUnitListenerAdapter listener, Logger log) {
        this.view = view;
        this.listener = listener;
        this.log = log;
        listener.setAdUnit(this);
    }

    @Override
    public ViewGroup getView() {
        return view;
    }

    @Override
    public void requestAd() {
        log.log("INFO", "Requesting ad");
        internalRequestAd();
    }

    public abstract void internalRequestAd();

    @Override
    public void showAd() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}
