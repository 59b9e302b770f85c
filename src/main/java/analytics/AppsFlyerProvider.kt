package analytics

import android.content.Context
import app.billing2.AttributionForwarder
import config.AdConfig

/**
 * The AppsFlyer attribution provider. The AppsFlyer SDK is not in this build, so it never becomes
 * ready and reports no attribution; it keeps the listener and config it is given.
 */
class AppsFlyerProvider(private val context: Context) : AdProvider {
    private var listener: AttributionForwarder? = null
    private var config: AdConfig? = null

    override fun getName(): String = "AppsFlyer"

    override fun initialize(context: Context) {}

    override fun setListener(listener: AttributionForwarder) {
        this.listener = listener
    }

    override fun setConfig(config: AdConfig) {
        this.config = config
    }

    override fun isReady(): Boolean = false
}
