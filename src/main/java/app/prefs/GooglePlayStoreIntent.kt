/*
 * Supplies the Google Play values that StoreIntentBuilder needs: the Play Store package name to
 * test for, and the market-scheme and web URL prefixes that the app package name is appended to.
 */
package app.prefs

data object GooglePlayStoreIntent : StoreIntentBuilder() {

    const val PLAY_STORE_PACKAGE = "com.android.vending"

    const val MARKET_URL_PREFIX = "market://details?id="

    const val WEB_URL_PREFIX = "https://play.google.com/store/apps/details?id="

    override fun getStorePackageName(): String {
        return PLAY_STORE_PACKAGE
    }

    override fun getMarketUrlPrefix(): String {
        return MARKET_URL_PREFIX
    }

    override fun getWebUrlPrefix(): String {
        return WEB_URL_PREFIX
    }
}
