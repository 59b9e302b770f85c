package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/** Builds the ad units of one configuration class. */
public interface IAdUnitFactory<T extends AdUnitConfiguration> {
    IAdUnit create(T adUnitConfiguration);
}
