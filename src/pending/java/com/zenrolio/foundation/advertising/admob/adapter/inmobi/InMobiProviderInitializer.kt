/*
 * Registers an activity initializer that, when run for an activity, adds com.inmobi to
 * AdInitRegistry's namespaces. It then registers with ListenerRegistry a predicate matching only
 * intents whose component class is exactly InMobiAdActivity; an intent without a component never
 * matches.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi

import app.ads.init.ActivityInitializer
import app.ads.init.AdInitRegistry
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import core.ListenerRegistry

class InMobiProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdInitRegistry.register(
            false,
            object : ActivityInitializer {
                override suspend fun initialize(activity: Activity) {
                    AdInitRegistry.addNamespaces("com.inmobi")
                    ListenerRegistry.get().register(::isInMobiAdActivity)
                }

                override fun onCanceled() = Unit

                private fun isInMobiAdActivity(intent: Intent): Boolean {
                    return intent.component?.className == "com.inmobi.ads.rendering.InMobiAdActivity"
                }
            }
        )
    }
}
