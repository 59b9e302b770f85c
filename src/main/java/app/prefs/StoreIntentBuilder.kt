/*
 * Builds an ACTION_VIEW intent that opens an app's store listing. Subclasses supply the store
 * package name and two URL prefixes. buildIntent uses the market prefix when the store app is
 * installed and the web prefix otherwise, appends the app package, and adds the UTM pairs as one
 * referrer query parameter. buildIntentWithCampaign and buildDefaultIntent are shorthands over it.
 */
package app.prefs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

abstract class StoreIntentBuilder {

    abstract fun getStorePackageName(): String

    abstract fun getMarketUrlPrefix(): String

    abstract fun getWebUrlPrefix(): String

    fun buildIntent(
        context: Context,
        appPackageName: String,
        utmParameters: List<Pair<String, String>>
    ): Intent {
        val intent: Intent = Intent("android.intent.action.VIEW", null)
        val storePackageName = getStorePackageName()
        intent.putExtra("store_package", getStorePackageName())

        // Installation is tested by looking up package info; NameNotFoundException means the store
        // app is absent.
        val isInstalled = try {
            context.packageManager.getPackageInfo(storePackageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        val baseUrl = if (isInstalled) getMarketUrlPrefix() else getWebUrlPrefix()

        val uri = baseUrl + appPackageName

        // Joins pairs as key=value separated by &, without escaping; [(utm_source, a),
        // (utm_campaign, b)] gives utm_source=a&utm_campaign=b, and an empty list gives an empty
        // string.
        val referrer = StringBuilder()
        val iterator = utmParameters.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            referrer.append(pair.first)
            referrer.append("=")
            referrer.append(pair.second)
            if (iterator.hasNext()) {
                referrer.append("&")
            }
        }

        // appendQueryParameter encodes the whole joined string, so its = and & become %3D and %26
        // inside the single referrer value; an empty list still adds referrer=.
        val createMarketUri =
            Uri.parse(uri)
                .buildUpon()
                .appendQueryParameter("referrer", referrer.toString())
                .build()
        intent.data = createMarketUri
        return intent
    }

    fun buildIntentWithCampaign(
        context: Context,
        appPackageName: String,
        source: String,
        campaign: String
    ): Intent {
        return buildIntent(
            context,
            appPackageName,
            listOf(
                "utm_source" to source,
                "utm_campaign" to campaign
            )
        )
    }

    companion object {
        @JvmStatic
        fun StoreIntentBuilder.buildDefaultIntent(context: Context): Intent {
            return buildIntent(context, context.packageName, listOf())
        }
    }
}
