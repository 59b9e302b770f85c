/*
 * Registers an activity initializer that, when run for an activity, registers a ListenerRegistry
 * predicate matching only the exact Audience Network activity class name. It then adds
 * com.facebook.ads to AdInitRegistry's namespaces. An intent without a component never matches the
 * predicate.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook

import app.ads.init.ActivityInitializer
import app.ads.init.AdInitRegistry
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import core.ListenerRegistry

class FacebookProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdInitRegistry.register(
            false,
            object : ActivityInitializer {
                override suspend fun initialize(activity: Activity) {
                    ListenerRegistry.get().register(::isAudienceNetworkActivity)
                    AdInitRegistry.addNamespaces("com.facebook.ads")
                }

                override fun onCanceled() = Unit

                private fun isAudienceNetworkActivity(intent: Intent): Boolean {
                    return intent.component?.className == "com.facebook.ads.AudienceNetworkActivity"
                }
            }
        )
    }
}
