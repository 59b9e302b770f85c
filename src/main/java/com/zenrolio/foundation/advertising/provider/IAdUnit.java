package com.zenrolio.foundation.advertising.provider;

import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/** One ad unit: it requests its ad, shows it in its view and is destroyed with its screen. */
public interface IAdUnit {
    ViewGroup getView();

    void requestAd();

    void showAd();

    void destroyAdView();

    Class<? extends AdUnitConfiguration> getConfigurationClassType();

    boolean showDuringStartup();
}
