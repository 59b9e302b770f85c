/*
 * Hosts one banner ad in adsViewContainer and loads it through a chain of gates. onReady builds
 * the BannerAdView. A consent result reaching handleReason marks the banner started, and after
 * that each setConsentGiven call runs loadBanner. loadBanner checks consent, subscription and the
 * device blacklist, then starts AdInitRegistry's shared provider initialization unless it has
 * already begun. Its completion listener calls requestBannerAds, which asks the consent worker
 * once per activity.
 */
package app.ads2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.R
import app.activity.BaseProductActivity
import app.ads.init.AdInitRegistry
import app.ads.init.InitRunnable
import com.google.android.gms.ads.AdSize
import app.ads3.BannerAdContainerConfiguration
import app.ads3.BannerAdView
import app.analytics.AnalyticsHolder
import app.consent.FlowResult
import app.core2.InitializeProvidersJob
import app.device.DeviceBlacklist
import callbacks.CompletionListener
import logging.LogLevel2
import logging.LoggerFactory
import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration
import com.zenrolio.foundation.applicationmanagement.market.Product
import java.util.LinkedList
import kotlin.properties.ObservableProperty
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

abstract class BannerAdsActivity : BaseProductActivity {
    private val logger =
        LoggerFactory.create("ExampleAdsActivity", LogLevel2.Info)

    /**
     * Set once by onAdsReady and never cleared; until then setConsentGiven loads nothing.
     */
    private var bannerStarted = false
    private var requested = false

    /**
     * Assigned only in onReady, hence the isInitialized check in onPrepare.
     */
    private lateinit var adsViewContainer: FrameLayout

    private var bannerView: BannerAdView? = null

    private val loadController = NoOpWorker(this, AdsReasonListener(this))

    private val bannerSize = BannerAdContainerConfiguration()
    private val adSize: AdSize = AdSize.BANNER

    /**
     * Starts true, so loading is allowed until consent is withdrawn; afterChange fires on every
     * assignment, even when the value is unchanged.
     */
    private val readyObservable = object : ObservableProperty<Boolean>(true) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (bannerStarted) loadBanner()
        }
    }

    private var readyToInitialize: Boolean by readyObservable

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    abstract fun getBannerAdConfiguration(): AdMobRemoteConfigBannerAdConfiguration

    open fun getBannerSize(): BannerAdContainerConfiguration = bannerSize

    open fun getAdSize(): AdSize = adSize

    override fun onPrepare() {
        bannerView = null

        if (::adsViewContainer.isInitialized) {
            adsViewContainer.removeAllViews()
            adsViewContainer.visibility = View.GONE
        }
    }

    final override fun onReady() {
        // Throws if the content layout has no view with this id.
        adsViewContainer = findViewById<FrameLayout>(R.id.adsViewContainer)!!

        // Without an active subscription the container stays hidden and no banner view is built.
        val isEnabled = hasActiveSubscription()
        if (!isEnabled) {
            adsViewContainer.visibility = View.GONE
            return
        }

        adsViewContainer.visibility = View.VISIBLE
        // Clearing first stops a repeated call, such as from onProductPurchased, from stacking a
        // second banner.
        adsViewContainer.removeAllViews()
        bannerView = null

        val banner = BannerAdView(
            activity = this,
            bannerConfiguration = getBannerAdConfiguration(),
            containerConfiguration = getBannerSize(),
        )

        bannerView?.bannerLoadListener = null
        bannerView = banner
        adsViewContainer.addView(bannerView)

        val layoutParams = adsViewContainer.layoutParams as ViewGroup.LayoutParams
        // -1 is MATCH_PARENT, so the container takes the full width while its height follows the
        // banner.
        layoutParams.width = -1
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        adsViewContainer.layoutParams = layoutParams
    }

    final override fun onProductPurchased(product: Product) {
        onReady()
        // Loads right away instead of waiting for a consent result, though loadBanner's own checks
        // still apply.
        loadBanner()
    }

    open fun onAdsReady() {
        // Only the first call starts and refreshes the banner; later consent results change
        // nothing here.
        if (!bannerStarted) {
            bannerStarted = true
            refreshBanner()
        }
    }

    open fun onAdsVisibilityChanged(visible: Boolean) = Unit

    /** After the privacy options form: banners load only while the user consents. */
    fun setConsentGiven(given: Boolean) {
        readyToInitialize = given
    }

    open fun handleReason(reason: FlowResult, isLoadConsent: Boolean) {
        // Results with isLoadConsent true are ignored, and ordinals above 8 throw.
        if (!isLoadConsent) {
            // Every result except the one with ordinal 3 starts the banner
            when (reason.ordinal) {
                0, 1, 2, 4, 5 -> onAdsReady()

                3 -> Unit

                6 -> onAdsReady()

                7 -> onAdsReady()

                8 -> onAdsReady()

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun loadBanner() {
        if (!readyToInitialize) return
        if (!hasActiveSubscription()) return

        if (DeviceBlacklist.isBlacklisted()) {
            logger.error("Not starting banner ads because device is blacklisted")
            return
        }

        // Both paths below hand this listener on: one posts it to the UI thread, the other passes
        // it to InitializeProvidersJob.
        val listener = CompletionListener {
            requestBannerAds()
        }
        // The ad providers are initialized only once; later calls just get the completion callback
        if (AdInitRegistry.initializationStarted) {
            runOnUiThread(InitRunnable(listener, 0))
            return
        }
        // Set before the job launches, so calls that arrive while providers are still initializing
        // take the early path.
        AdInitRegistry.initializationStarted = true
        synchronized(AdInitRegistry) {
            val analyticsLogger = AnalyticsHolder.getInstance().getLogger()
            // Takes the pending initializers and swaps in an empty list under the registry lock,
            // so later registrations land in a fresh batch.
            val pending = AdInitRegistry.initializers.toList()
            AdInitRegistry.initializers = LinkedList()
            GlobalScope.launch(block = InitializeProvidersJob(pending, analyticsLogger, this, listener))
        }
    }

    open fun requestBannerAds() {
        if (!requested) {
            requested = true
            // If the worker has already requested consent, the result is reported as
            // ALREADY_REQUESTED with isLoadConsent false, so it still reaches handleReason.
            if (loadController.consentRequested) {
                loadController.listener.onConsentResult(FlowResult.ALREADY_REQUESTED, false)
                return
            }
            loadController.consentRequested = true
            loadController.requestConsentInfo(3000L, true)
        }
    }

    fun setBannerDarkTheme(darkTheme: Boolean, backgroundColor: Int?) {
        bannerView?.applyDarkTheme(darkTheme, backgroundColor)
    }

    open fun refreshBanner() {
        bannerView?.observeLifecycle()
    }
}
