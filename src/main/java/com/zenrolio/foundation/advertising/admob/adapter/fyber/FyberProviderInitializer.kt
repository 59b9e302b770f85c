/*
 * Registers an activity initializer with AdInitRegistry when configure runs. When run for an
 * activity, it adds the two Fyber package namespaces, applies the current GDPR consent to the
 * Inneractive SDK, appends a FyberSetup provider and registers an intent predicate for Inneractive
 * SDK activities. The consent step reads the IAB TCF values from the default shared preferences,
 * so it applies whatever was stored there before initialize runs.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber

import app.ads.init.ActivityInitializer
import app.ads.init.AdInitRegistry
import app.fyber.FyberSetup
import app.util3.Log2
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import app.base.AppContext
import foundation.IntentPredicate
import foundation.ListenerRegistry

class FyberProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdInitRegistry.register(
            false,
            object : ActivityInitializer {
                override suspend fun initialize(activity: Activity) {
                    AdInitRegistry.addNamespaces(
                        "com.fyber.inneractive.sdk",
                        "com.fyber.marketplace.fairbid",
                    )

                    // Applied once now and kept registered for later consent changes
                    val consentListener: () -> Unit = { syncGdprConsent() }
                    // Calling the lambda here applies consent immediately, before the FyberSetup
                    // provider is appended.
                    consentListener()
                    // R8 kept the listener as a FyberSetup entry; runProviders() calls syncGdprConsent() for it.
                    AdInitRegistry.provs += FyberSetup()

                    // The predicate reports an intent as ignored only when its component class
                    // name begins with the Inneractive activities package; an intent with no
                    // component gives false.
                    ListenerRegistry.get().register(object : IntentPredicate { override fun isIgnored(intent: Intent) = isInneractiveActivity(intent) })
                }

                override fun onCanceled() = Unit

                private fun isInneractiveActivity(intent: Intent): Boolean {
                    return intent.component?.className
                        ?.startsWith("com.fyber.inneractive.sdk.activities") == true
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun syncGdprConsent() {
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.get())

                // -1 is returned when the key is absent, so only an explicit 1 takes the consent
                // branch; 0, -1 or any other value clears the consent data instead.
                val gdprApplies = preferences.getInt("IABTCF_gdprApplies", -1)
                // A missing TC string falls back to the literal text "empty", which is then passed
                // to the SDK as the consent string.
                val tcString = preferences.getString("IABTCF_TCString", "empty")

                if (gdprApplies == 1) {
                    InneractiveAdManager.setGdprConsent(true)
                    InneractiveAdManager.setGdprConsentString(tcString)
                } else {
                    InneractiveAdManager.setGdprConsent(false)
                    InneractiveAdManager.clearGdprConsentData()
                }
            } catch (e: Exception) {
                Log2.logException(e)
            }
        }
    }
}
