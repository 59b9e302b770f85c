/*
 * Decides whether an intent is ignored, using a rule chosen by the integer type fixed at
 * construction. Types 0, 2, 3 and 4 match fixed activity class names or a class-name prefix on the
 * intent's component. Type 1 matches intents whose data text contains either YouTube host. Any
 * other value falls through to one more fixed ad activity class.
 */
package app.billing2

import android.content.Intent
import foundation.IntentPredicate

internal class IntentMatcher(val type: Int) : IntentPredicate {

    override fun isIgnored(intent: Intent): Boolean = when (type) {
        RevenueCat_DOWNLOAD_LINKS -> {
            intent.component?.className == "com.android.billingclient.api.ProxyBillingActivity"
        }

        YOUTUBE_LINKS -> {
            // An intent without data gives the text "null" here, so it never matches.
            with(intent.data.toString()) {
                contains("youtu.be") || contains("youtube.com")
            }
        }

        MOPUB_AD_LINKS -> {
            // The ad activity FacebookProviderInitializer marks.
            intent.component?.className == "com.facebook.ads.AudienceNetworkActivity"
        }

        PUBNATIVE_LINKS -> {
            // The ad activities FyberProviderInitializer marks.
            intent.component?.className?.startsWith("com.fyber.inneractive.sdk.activities") == true
        }

        ADMOB_LINKS -> {
            // The ad activity AdMobProviderInitializer marks.
            intent.component?.className == "com.google.android.gms.ads.AdActivity"
        }

        else -> {
            // The ad activity InMobiProviderInitializer marks.
            intent.component?.className == "com.inmobi.ads.rendering.InMobiAdActivity"
        }
    }

    private companion object {
        const val RevenueCat_DOWNLOAD_LINKS = 0
        const val YOUTUBE_LINKS = 1
        const val MOPUB_AD_LINKS = 2
        const val PUBNATIVE_LINKS = 3
        const val ADMOB_LINKS = 4
    }
}
