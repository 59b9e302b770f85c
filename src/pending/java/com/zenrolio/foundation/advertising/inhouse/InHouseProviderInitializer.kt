/*
 * Registers InHouseAdUnitFactory as the provider for InHouseAdUnitConfiguration. The registration
 * does not happen in configure itself; it is handed to AdvertisingApplicationConfig as an activity
 * initializer that runs later.
 */
package com.zenrolio.foundation.advertising.inhouse

import adconfig.ActivityInitializer
import adconfig.AdvertisingApplicationConfig

import android.app.Activity
import android.content.Context

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer

internal class InHouseProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdvertisingApplicationConfig.delayedConfigure(false, object : ActivityInitializer {
            override suspend fun initialize(activity: Activity) {
                // Runs only when the delayed initializer is invoked, so in-house ad units cannot
                // be created before that point.
                AdUnitConfiguration.registerProvider(
                    InHouseAdUnitConfiguration::class.java,
                    InHouseAdUnitFactory::class.java
                )
            }
        })
    }
}
