/*
 * Builds InHouseAdUnit instances for the mediation layer from the activity and
 * InHouseConfiguration captured at construction.
 */
package com.zenrolio.foundation.advertising.inhouse;

import config.InHouseConfiguration;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

public class InHouseAdUnitFactory implements IAdUnitFactory<InHouseAdUnitConfiguration> {
    private final Activity activity;
    private final InHouseConfiguration inHouseConfiguration;

    public InHouseAdUnitFactory(Activity activity, InHouseConfiguration inHouseConfiguration) {
        this.activity = activity;
        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override
    public IAdUnit create(InHouseAdUnitConfiguration adUnitConfiguration) {
        // The configuration argument is not used; every unit comes from the same activity and
        // InHouseConfiguration.
        return InHouseAdUnit.create(activity, inHouseConfiguration);
    }
}
