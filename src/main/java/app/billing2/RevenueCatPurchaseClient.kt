/*
 * Adapts the RevenueCat SDK into the app's purchase client, working either in plain SKU mode or,
 * when useOfferings is set, in offerings mode. Construction restores an OfferingsCache from a
 * parceled file in the cache directory and registers debug-menu actions. initialize configures the
 * SDK and hooks process start to startUpdates, which fetches store products, offerings and
 * customer info on an IO coroutine into fields that isReady, isEntitled, the config getters and
 * getProductDetails read, falling back to the restored cache until the fetch lands. Purchases run
 * through purchase; paywall results come back through onActivityResult into
 * redistributeEntitlements, which rewrites the cache and notifies the listener. initialize must
 * run before purchase or redistributeEntitlements, because both use the lateinit listener.
 */
package app.billing2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.abtest.getButton
import app.abtest.getProduct
import app.abtest.getSubtitle
import app.abtest.getTitle
import app.logging.AnalyticsEvent
import app.analytics.DurationFormatter
import app.logging.EventParam
import app.analytics.LoadTimeRange
import app.billing.PurchaseError
import app.billing.PurchaseStorage
import app.billing.Sku
import app.billing.SkuDetails
import app.billing.listener.InAppPurchaseClientListener
import app.billing.state.OfferingsCache
import app.billing.state.toProduct
import app.billing.state.toSku
import foundation.IntentPredicate
import foundation.ListenerRegistry
import app.base.AppContext
import app.debugmenu.DebugMenu
import app.entitlements.toMap
import app.util3.Log2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.LoggerFactory as LogFactory
import logging.LogLevel as LoggerLevel
import app.logging.Log
import app.offerings.PurchaseClientApi
import app.offerings.PurchaseStatusNone
import app.offerings.Subscribed
import app.prefs.DebugPreferences
import app.prefs.InAppProducts
import app.purchases.PurchaseClient
import app.prefs.UserPaidStatusStorage
import com.zenrolio.foundation.android.market.model.OfferingPurchaseConfig
import com.zenrolio.foundation.android.market.model.OfferingSubscribeConfig
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.inapppurchase.revenuecat.internal.EntitlementInfo
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitGetProducts
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.googleProduct
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityArgs
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open class RevenueCatPurchaseClient(
    private val products: InAppProducts,
    internal val context: Context,
    private val apiKey: String,
    private val storage: PurchaseStorage,
    private val useOfferings: Boolean = false
) : PurchaseClient, PurchaseClientApi {
    /**
     * Stays null until startUpdates fetches offerings, which it only does in offerings mode; while
     * null, isEntitled and both config getters answer from the persisted cache instead.
     */
    private var offerings: Offerings? = null
    /**
     * Non-null only while a fetch coroutine is running; startUpdates checks it so overlapping
     * fetches are skipped.
     */
    internal var updateJob: Job? = null
    /**
     * Assigned only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var inAppPurchaseClientListener: InAppPurchaseClientListener
    /**
     * Result of the last successful product fetch; while empty, SKU mode reports not ready, and
     * getProducts and getProductDetails fall back to configured or cached data.
     */
    internal var storeProducts: List<StoreProduct> = emptyList()
    private var productDetailsMap: Map<String, StoreProduct> = HashMap()
    /**
     * Entitlement map taken from the latest fetched customer info; isEntitled trusts it only once
     * offerings are loaded.
     */
    internal var productCache: Map<String, EntitlementInfo> = emptyMap()

    /** The entitlements RevenueCat last reported (offerings mode). */
    internal var entitlementInfos: Map<String, EntitlementInfo> = emptyMap()

    internal val offeringsEnabled: Boolean get() = useOfferings
    /**
     * Built from the AppContext singleton rather than the context parameter; getPurchaseStatus
     * reads its paidStatus flag.
     */
    private val paidStatusStorage = UserPaidStatusStorage(AppContext.getInstance())
    /**
     * Set once in init from the cache file and replaced only by redistributeEntitlements.
     */
    internal var cache: OfferingsCache

    init {
        // openPaywall puts allow_start_activity=true on its paywall intent, so that intent matches
        // this predicate.
        ListenerRegistry.get().register(object : IntentPredicate {
            override fun isIgnored(intent: Intent) = intent.getBooleanExtra("allow_start_activity", false)
        })

        // The file holds an int version, an entitlement map, three optional configs each preceded
        // by an int presence flag, and, for version 2 only, a list of SKU details; a missing file
        // leaves the cache EMPTY.
        val cacheDir = AppContext.getInstance().cacheDir
        val file = File(cacheDir, "revenuecat_cache")
        cache = if (!file.exists()) {
            OfferingsCache.EMPTY
        } else {
            try {
                val bytes = file.readBytes()
                val parcel = Parcel.obtain()
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                // the first int is the format version of the cache file
                val version = parcel.readInt()
                // A version above 3 is not understood by this reader, so the whole file is
                // discarded.
                if (version > 3) {
                    OfferingsCache.EMPTY
                } else {
                    val classLoader = OfferingsCache.Companion::class.java.classLoader
                    val entitlements = LinkedHashMap<String, EntitlementInfo>()
                    // Version 3 stores full EntitlementInfo values; lower versions store Booleans,
                    // which are wrapped with a null second field.
                    if (version >= 3) {
                        parcel.readMap(entitlements, EntitlementInfo::class.java.classLoader)
                    } else {
                        // older versions stored only the active flag per entitlement
                        val legacyEntitlements = LinkedHashMap<String, Boolean>()
                        parcel.readMap(legacyEntitlements, classLoader)
                        for ((key, isActive) in legacyEntitlements) {
                            entitlements[key] = EntitlementInfo(isActive, null)
                        }
                    }
                    // The reads must follow the exact order in which the bytes were written; a
                    // nonzero flag means a parcelable follows, and zero means the config was
                    // absent.
                    val purchaseConfig = if (parcel.readInt() != 0) {
                        parcel.readParcelable<OfferingPurchaseConfig>(classLoader)
                    } else {
                        null
                    }
                    val standardConfig = if (parcel.readInt() != 0) {
                        parcel.readParcelable<OfferingSubscribeConfig.Standard>(classLoader)
                    } else {
                        null
                    }
                    val discountConfig = if (parcel.readInt() != 0) {
                        parcel.readParcelable<OfferingSubscribeConfig.Discount>(classLoader)
                    } else {
                        null
                    }
                    // lastIndex is inclusive, so a stored 2 reads three records and a stored -1
                    // reads none; any version other than 2 yields an empty list.
                    val skuDetails: List<SkuDetails> = if (version == 2) {
                        val lastIndex = parcel.readInt()
                        val list = ArrayList<SkuDetails>()
                        for (i in 0..lastIndex) {
                            val sku = parcel.readString()
                            val price = parcel.readString()
                            val priceMicros = parcel.readLong()
                            val currencyCode = parcel.readString()
                            val trialDays = parcel.readInt()
                            list.add(SkuDetails(sku, price, priceMicros, null, 0L, currencyCode, trialDays))
                        }
                        list
                    } else {
                        emptyList()
                    }
                    parcel.recycle()
                    OfferingsCache(entitlements, purchaseConfig, standardConfig, discountConfig, skuDetails)
                }
            } catch (e: Exception) {
                Log.logException(e)
                OfferingsCache.EMPTY
            }
        }

        val category = DebugMenu.PURCHASES
        // Only DEBUG switches to INFO; any other current level switches to DEBUG.
        DebugMenu.addAction(category, "Toggle debug logs for RevenueCat", null) { _, _ ->
            Purchases.logLevel = if (Purchases.logLevel == LogLevel.DEBUG) LogLevel.INFO else LogLevel.DEBUG
        }
        DebugMenu.addAction(category, "Copy RevenueCat User ID", null) { _, _ ->
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(
                ClipData.newPlainText("RevenueCat User ID", Purchases.sharedInstance.appUserID)
            )
        }
        // Shows productCache, which is empty until the first customer-info fetch succeeds.
        DebugMenu.addAction(category, "Show RevenueCat purchases", null) { _, _ ->
            Toast.makeText(
                context,
                productCache.entries.joinToString("\n") { "${it.key}: ${it.value.active}" },
                Toast.LENGTH_LONG
            ).show()
        }
        DebugMenu.addAction(category, "Invalidate RevenueCat cache", null) { _, _ ->
            Purchases.sharedInstance.invalidateCustomerInfoCache()
        }
    }

    /**
     * Durations of at least one second print with one decimal, so 1500 ms gives "1.5s", and
     * shorter ones print whole milliseconds, so 850 ms gives "850ms"; String.format uses the
     * default locale, so the decimal separator can be a comma.
     */
    internal fun formatDuration(duration: Duration): String {
        if (duration >= 1.toDuration(DurationUnit.SECONDS)) {
            return String.format("%.1fs", duration.toDouble(DurationUnit.SECONDS))
        }
        return String.format("%dms", duration.inWholeMilliseconds)
    }

    /**
     * The first-session flag is persisted and cleared before logging, so only the first report on
     * the device is tagged "first" and every later one "all"; time is in milliseconds and is also
     * bucketed into a LoadTimeRange.
     */
    internal fun logProductsReceived(success: Boolean, time: Long) {
        val preferences = DebugPreferences()
        val isFirstSession = preferences.getBoolean("revenuecat_first_session", true)
        if (isFirstSession) {
            preferences.setBoolean("revenuecat_first_session", false)
        }
        Log.logEvent(
            AnalyticsEvent(
                "ProductsReceived",
                EventParam("current", if (isFirstSession) "first" else "all"),
                EventParam("status", success.toString()),
                EventParam("feature", if (useOfferings) "offerings" else "sku"),
                EventParam("time", time),
                EventParam("timeRange", DurationFormatter.toTimeRange(time, LoadTimeRange::class.java))
            )
        )
    }

    /**
     * The order matters: the listener is stored first, the SDK is configured before anything uses
     * Purchases.sharedInstance, and the lifecycle observer comes last. If the process is already
     * started, that observer receives onStart as soon as it is added, so startUpdates runs at
     * once.
     */
    override fun initialize(listener: InAppPurchaseClientListener) {
        this.inAppPurchaseClientListener = listener

        // подключаем SDK
        Purchases.configure(
            PurchasesConfiguration.Builder(context, this.apiKey).build()
        )

        Purchases.sharedInstance.updatedCustomerInfoListener = CustomerInfoListener(this)

        val firebase = Firebase.analytics
        // The Firebase instance ID arrives asynchronously; once it does, it is attached as a
        // RevenueCat attribute and device identifiers are collected, while a failure is only
        // logged.
        firebase.appInstanceId.addOnSuccessListener { id ->
            Purchases.sharedInstance.setAttributes(
                mapOf(
                    "\$firebase_app_instance_id" to id
                )
            )
            Purchases.sharedInstance.collectDeviceIdentifiers()
        }.addOnFailureListener { Log.logException(it) }

        // A missing ConnectivityManager throws here, after the SDK is already configured and its
        // listener set.
        val manager = ContextCompat.getSystemService(
            AppContext.getInstance(),
            ConnectivityManager::class.java
        ) ?: throw IllegalStateException("The service ConnectivityManager could not be retrieved.")
        // A SecurityException from registering the network callback is logged and initialization
        // continues without it.
        try {
            manager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkStateCallback(this, 0)
            )
        } catch (exception: SecurityException) {
            Log2.logError("RD-1423", exception)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = startUpdates()
        })
    }

    /**
     * Fails through the listener when the client is not ready or no fetched StoreProduct has a
     * Google product ID equal to the SKU. When paywallId names a fetched offering that has a
     * package whose product maps to the same SKU, that package is bought; otherwise the bare
     * StoreProduct is. PurchaseCallbackHandler receives the outcome.
     */
    final override fun purchase(activity: Activity, product: Sku, paywallId: String?) {
        if (!isReady()) {
            inAppPurchaseClientListener.notifyFailure(PurchaseError.FailedToPurchase, "Client is not ready", false)
            return
        }
        val productDetails = storeProducts.find {
            it.googleProduct?.productId == product.sku
        }

        if (productDetails == null) {
            Log.logException(RuntimeException("Trying to purchase unknown sku: ${product.sku}"))
            inAppPurchaseClientListener.notifyFailure(PurchaseError.FailedToPurchase, "Unknown SKU", false)
            return
        }

        var speOffering: Package? = null
        if (paywallId != null) {
            // Ищем нужный оффер для конкретного paywallId
            val paywall = offerings?.all?.values?.find { it.identifier == paywallId }
            if (paywall != null) {
                speOffering = paywall.availablePackages.find { pack ->
                    pack.product.toSku() == product.sku
                }
            }
        }
        val purchaseParams = if (speOffering != null) {
            PurchaseParams.Builder(activity, speOffering).build()
        } else {
            PurchaseParams.Builder(activity, productDetails).build()
        }

        Purchases.sharedInstance.purchase(
            purchaseParams,
            PurchaseCallbackHandler(this, product)
        )
    }

    /**
     * Offerings mode needs both a non-EMPTY persisted cache and fetched offerings; SKU mode needs
     * only a non-empty product fetch.
     */
    final override fun isReady(): Boolean {
        return if (useOfferings) {
            cache != OfferingsCache.EMPTY
                    && offerings != null
        } else {
            storeProducts.isNotEmpty()
        }
    }

    /**
     * Defaults to true: SKU mode always grants, and offerings mode grants whenever the key is
     * missing from the chosen source. For example, with offerings not yet loaded and the cache
     * holding "pro" as inactive, this returns false, but an unknown key returns true.
     */
    final override fun isEntitled(entitlement: String): Boolean {
        if (useOfferings) {
            if (offerings != null) {
                // offerings уже загружен из сети, кэш не понадобится
                val info = productCache[entitlement]
                if (info != null) {
                    return info.active
                }
            } else {
                // offerings ещё не загружен, берём из кеша
                val info = cache.entitlements[entitlement]
                if (info != null) {
                    return info.active
                }
            }
        }
        return true
    }

    /**
     * Before offerings load, this returns the cached discount config. Afterwards the current
     * offering must lack a "discount" key and name another offering in "discount_price_offering";
     * that offering must exist and carry "discount" as an Int. Each failed step logs and returns
     * null.
     */
    final override fun getDiscountConfig(): OfferingSubscribeConfig.Discount? {
        if (offerings == null) {
            return this.cache.discountConfig
        }
        // Extract the discount offering
        val currentId = offerings?.current?.identifier
        val current = offerings?.current
        if (current == null) {
            Log.logMessage("Unable to find the offering $currentId")
            return null
        }
        if (current.metadata.containsKey("discount")) {
            Log.logMessage("Offering $currentId is regular. Can't create discount config from regular offering")
            return null
        }
        val discountOffering = current.metadata["discount_price_offering"] as? String
        if (discountOffering == null) {
            Log.logMessage("Bad metadata for $currentId, discount_price_offering is missing")
            return null
        }
        val discount = offerings?.all?.get(discountOffering)
        if (discount == null) {
            Log.logMessage("Unable to find discount offering for $currentId")
            return null
        }
        if (!discount.metadata.containsKey("discount")) {
            Log.logMessage("Regular offering $discountOffering is used to create discount offering for $currentId")
            return null
        }
        // The as? Int cast yields null for a value held as any other type, such as Double or
        // String, and that is reported as missing.
        val discountInt = discount.metadata["discount"] as? Int
        if (discountInt == null) {
            Log.logMessage("Bad metadata for $discountOffering, discount is missing")
            return null
        }
        return OfferingSubscribeConfig.Discount(
            discount.getProduct(),
            discountInt,
            discount.identifier,
            discount.getTitle(),
            discount.getSubtitle(),
            discount.getButton()
        )
    }

    /**
     * Before offerings load, this returns the cached config; otherwise it builds the config from
     * the current offering, or returns null if there is none.
     */
    final override fun getStandardConfig(): OfferingSubscribeConfig.Standard? {
        if (offerings == null) {
            return this.cache.subscribeConfig
        }
        val current = offerings?.current
        if (current == null) {
            Log.logMessage("Unable to find the offering ${offerings?.current?.identifier}")
            return null
        }
        return OfferingSubscribeConfig.Standard(
            current.getProduct(),
            current.identifier,
            current.getTitle(),
            current.getSubtitle(),
            current.getButton()
        )
    }

    /**
     * Computed only in SKU mode; offerings mode always returns 1. Consumed removeAds gives 2, a
     * consumed premium product gives 3, both give 4, and the paid flag or other consumed products
     * without either give 5. For example, removeAds plus one premium item gives 4.
     */
    final override fun getPurchaseStatus(): Int {
        if (!useOfferings) {
            val purchased = products.allProducts
                .filter { product -> storage.isConsumed(product) }

            val freak = paidStatusStorage.paidStatus
            if (purchased.isNotEmpty() || freak) {
                val isUnlimitedPurchased = purchased
                    .any { product -> product == products.removeAds }

                val isGemsPurchased = purchased
                    .any { product -> product in products.premium }

                return when {
                    isUnlimitedPurchased && isGemsPurchased -> {
                        purchaseStatusUnlimitedAndGemsPurchased
                    }

                    isUnlimitedPurchased -> {
                        purchaseStatusUnlimitedPurchased
                    }

                    isGemsPurchased -> {
                        purchaseStatusGemsPurchased
                    }

                    else -> {
                        purchaseStatusNonPredefined
                    }
                }
            }
        }
        return purchaseStatusNotPurchased
    }

    /**
     * Offerings mode maps fetched StoreProducts to Products, dropping any that fail to convert;
     * before any are fetched, and always in SKU mode, it returns the configured product list.
     */
    final override fun getProducts(): List<Product> {
        if (useOfferings) {
            if (storeProducts.isEmpty()) {
                return products.allProducts
            }
            return storeProducts.mapNotNull { product ->
                product.toProduct()
            }
        } else {
            return products.allProducts
        }
    }

    /**
     * Offerings mode exposes this client itself; SKU mode exposes a PurchaseStatusNone.
     */
    final override fun getPurchaseClient(): PurchaseClientApi {
        return if (useOfferings) {
            this
        } else {
            PurchaseStatusNone()
        }
    }

    /**
     * Returns null until offerings are fetched, or when they have no current offering.
     */
    final override fun getOfferingInfo(): Subscribed? {
        val cur = offerings?.current
        if (cur != null) {
            return Subscribed(
                cur.identifier,
                cur.hasPaywall,
                cur.metadata,
            )
        }
        return null
    }

    /**
     * Only results for PAYWALL_ACTIVITY_REQUEST are handled, and only when the RevenueCat paywall
     * class is present. Cancel and error are logged with the placement and type that openPaywall
     * stored; restore and purchase both hand the customer info to redistributeEntitlements.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PAYWALL_ACTIVITY_REQUEST && rcPaywallEnabled) {
            when (val r = parsePaywallResult(resultCode, data)) {
                is PaywallResult.Cancelled -> {
                    Log.logEvent(
                        AnalyticsEvent(
                            "SubscriptionClose",
                            EventParam("placement", placement),
                            EventParam("type", paywallType ?: "RC paywall")
                        )
                    )
                }

                is PaywallResult.Error -> {
                    Log.logEvent(
                        AnalyticsEvent(
                            "SubscriptionError",
                            EventParam("placement", placement),
                            EventParam("type", paywallType ?: "RC paywall")
                        )
                    )
                }

                is PaywallResult.Restored -> {
                    redistributeEntitlements(r.customerInfo)
                }

                is PaywallResult.Purchased -> {
                    redistributeEntitlements(r.customerInfo)
                }
            }
        }
    }

    /**
     * Before products are fetched, this searches the SKU details restored from the cache file,
     * which is non-empty only when that file was version 2. Otherwise it builds SkuDetails from
     * the matching StoreProduct.
     */
    final override fun getProductDetails(product: Product): SkuDetails? {
        val sku = product.sku
        if (storeProducts.isEmpty()) {
            val productDetails = cache.productSkus.find {
                it.productId == sku
            }
            if (productDetails == null) {
                Log.logMessage("getProductSku: unable to find details (in cache) for product ${product.sku}")
            }
            return productDetails
        }

        val storeProduct = storeProducts.find { it.toSku() == sku }
        if (storeProduct == null) {
            Log.logMessage("getProductSku: unable to find details for product ${product.sku}")
            return null
        }
        val productSku = storeProduct.toSku()
        val productFormattedPrice = storeProduct.price.formatted
        val priceMicros = storeProduct.price.amountMicros
        val priceCurrencyCode = storeProduct.price.currencyCode
        // Trial length in days: DAY counts as is, WEEK times 7 and MONTH times 30, so a 2-week
        // trial gives 14. Any other unit is logged and, like having no trial, leaves 0.
        var dur = 0
        val freeTrialDuration = storeProduct.subscriptionOptions?.freeTrial?.freePhase?.billingPeriod
        if (freeTrialDuration != null) {
            when (freeTrialDuration.unit) {
                Period.Unit.DAY -> {
                    dur = freeTrialDuration.value
                }

                Period.Unit.WEEK -> {
                    dur = freeTrialDuration.value * 7
                }

                Period.Unit.MONTH -> {
                    dur = freeTrialDuration.value * 30
                }

                else -> {
                    Log.logMessage("Unsupported trial period for product ${storeProduct.id}")
                }
            }
        }

        return SkuDetails(
            productSku,
            productFormattedPrice,
            priceMicros,
            null,
            0L,
            priceCurrencyCode,
            dur
        )
    }

    /**
     * Products, then offerings in offerings mode, then customer info are awaited in sequence. The
     * first PurchasesException stops the chain, so fields fetched before it keep their new values
     * and later ones keep their old ones. The elapsed time is logged either way.
     */
    fun startUpdates() {
        if (updateJob != null) {
            return
        }
        // Each call makes a fresh scope that is not tied to any lifecycle, so the job runs until
        // it completes.
        val job = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val startTime = SystemClock.elapsedRealtime()
            val success = try {
                val purchases = Purchases.sharedInstance
                storeProducts = purchases.awaitGetProducts(products.allProducts.map { it.sku })
                if (useOfferings) {
                    offerings = purchases.awaitOfferings()
                }
                productCache = purchases.awaitCustomerInfo().toMap()
                true
            } catch (e: PurchasesException) {
                Log.logException(e)
                false
            }
            val elapsed = SystemClock.elapsedRealtime() - startTime
            Log.logMessage("RevenueCat products received in ${formatDuration(elapsed.milliseconds)}")
            logProductsReceived(success, elapsed)
        }
        updateJob = job
        // Clearing the field lets the next process start refetch; if the job has already finished,
        // the handler runs immediately, so the field still ends up null.
        job.invokeOnCompletion { updateJob = null }
    }

    /**
     * Entitlements already active in the persisted cache are skipped, so the listener is not
     * notified twice for them. Each newly active entitlement whose product identifier matches a
     * fetched product replaces the cached entitlements with the full customer map, persists them
     * and notifies the listener. With two new entitlements, that happens twice.
     */
    fun redistributeEntitlements(customerInfo: CustomerInfo) {
        Log.logEvent(
            AnalyticsEvent(
                "SubscriptionComplete",
                EventParam("placement", placement),
                EventParam("type", paywallType ?: "RC paywall")
            )
        )
        for ((key, entitlement) in customerInfo.entitlements.active) {
            val entInfo = cache.entitlements[key]
            if (entInfo != null && entInfo.active) {
                continue
            }
            val productIdentifier = entitlement.productIdentifier
            val product = storeProducts
                .mapNotNull { it.toProduct() }
                .find { it.sku == productIdentifier }
            if (product == null) {
                Log.logException(
                    IllegalStateException(
                        "Unable to find redist product for entitlement ${entitlement.identifier}, sku: $productIdentifier"
                    )
                )
            } else {
                cache = cache.copy(entitlements = customerInfo.toMap())
                cache.writeToCache()
                inAppPurchaseClientListener.notifyPurchased(product)
            }
        }
    }

    companion object {
        /**
         * openPaywall's startActivityForResult and onActivityResult must both use this same code.
         */
        private const val PAYWALL_ACTIVITY_REQUEST = 63987

        /**
         * The status codes that getPurchaseStatus returns.
         */
        private const val purchaseStatusNotPurchased = 1
        private const val purchaseStatusUnlimitedAndGemsPurchased = 4
        private const val purchaseStatusUnlimitedPurchased = 2
        private const val purchaseStatusGemsPurchased = 3
        private const val purchaseStatusNonPredefined = 5

        private val log = LogFactory.getLogger("RevenueCatPurchaseClient", LoggerLevel.Info)

        /**
         * Process-wide state written by openPaywall and read by the result handlers; opening a
         * second paywall overwrites the values from the first.
         */
        var placement: String = ""
        var paywallType: String? = null

        /**
         * Checks once, on first use, whether the RevenueCat paywall activity class is available at
         * runtime.
         */
        private val rcPaywallEnabled: Boolean by lazy {
            try {
                Class.forName("com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }

        /**
         * RESULT_OK with data reads the "paywall_result" extra, using the typed overload on API 33
         * and later. A missing result becomes an Error with UnknownError, and any other result
         * code or null data counts as Cancelled.
         */
        fun parsePaywallResult(resultCode: Int, data: Intent?): PaywallResult {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result: PaywallResult? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra(
                            "paywall_result",
                            PaywallResult::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("paywall_result") as? PaywallResult
                    }
                return result ?: PaywallResult.Error(
                    PurchasesError(
                        PurchasesErrorCode.UnknownError,
                        "PaywallActivity returned null result"
                    )
                )
            }
            return PaywallResult.Cancelled
        }

        /**
         * Does nothing unless the offering has a paywall. Kotlin's Boolean::class.java is the
         * primitive boolean, so the constructor looked up takes (String, String, Map, boolean); it
         * is given null, the offering identifier, null and true. If reflection fails, the failure
         * is logged and no activity starts.
         */
        fun openPaywall(activity: Activity, placement: String, offeringInfo: Subscribed) {
            if (offeringInfo.hasPaywall) {
                // PaywallActivityArgs has no public constructor for these arguments
                val paywallActivityArgs: PaywallActivityArgs? = {
                    try {
                        val argsCreator = PaywallActivityArgs.CREATOR
                        val constructor = PaywallActivityArgs::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, Map::class.java, Boolean::class.java
                        )
                        constructor.isAccessible = true
                        constructor.newInstance(null, offeringInfo.identifier, null, true)
                    } catch (e: Exception) {
                        Log.logMessage("Failed to create PaywallActivityArgs via reflection: ${e.message}")
                        null
                    }
                }.invoke()

                paywallActivityArgs?.let { args ->
                    val intent = Intent().apply {
                        // The activity is addressed by class name inside the app's own package, so
                        // it must be merged into the app.
                        setClassName(
                            activity.packageName,
                            "com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity"
                        )
                        putExtra("paywall_args", args as Parcelable)
                        putExtra("allow_start_activity", true)
                    }
                    this.placement = placement
                    // A missing "rc_remote_paywall" value leaves the type null, and the analytics
                    // events then report "RC paywall".
                    paywallType = offeringInfo.metadata["rc_remote_paywall"]?.toString()
                    Log.logEvent(
                        AnalyticsEvent(
                            "SubscriptionOpen",
                            EventParam("placement", placement),
                            EventParam("type", paywallType ?: "RC paywall")
                        )
                    )

                    activity.startActivityForResult(intent, PAYWALL_ACTIVITY_REQUEST)
                }
            }
        }
    }
}
