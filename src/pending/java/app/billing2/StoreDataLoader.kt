/*
 * Fetches the store catalogue and purchase state from RevenueCat, then pushes the result into the
 * shared client and its purchase-status listener. load runs each callback-based SDK call as a
 * suspended step, one after another, and times each step. It takes products either from all
 * offerings or straight from the client's SKU list, then gets the entitlements keyed by purchase.
 * applyStoreState runs on the main thread, fills the client's caches and builds the offering
 * configuration. It then compares local consumed state with the tracked purchase IDs to fire
 * purchase and consume callbacks, and runs a one-time purchase sync if none has been done yet.
 */
package app.billing2

import app.abtest.OfferingConfigMapper
import app.billing.state.OfferingsCache
import app.billing.state.StoreProductMapper
import app.billing.state.toPurchases
import app.prefs.PurchaseStatusManager
import app.prefs.DebugPreferences
import app.report.ErrorReporter
import app.util3.Logger2
import com.zenrolio.foundation.android.market.model.OfferingPurchaseConfig
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.syncPurchasesWith
import kotlin.coroutines.resume
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Coroutine-based data loader for RevenueCat store data.
 * Handles product/offering fetching, customer info retrieval, syncing,
 * and building the full store state model.
 */
internal class StoreDataLoader(private val client: RevenueCatPurchaseClient) {

  /**
   * Loads products, offerings, customer info, syncs, and builds store state.
   */
  suspend fun load() {
    // appUserID is read from the shared Purchases instance, so Purchases must already be
    // configured before load is called.
    RevenueCatPurchaseClient.logger.log(
        "RevenueCat user ID: " + Purchases.sharedInstance.appUserID)

    // These are declared without values so that each branch below must assign them once, and the
    // compiler checks this.
    val offerings: Offerings?
    val customerInfo: Map<String, EntitlementInfo?>
    val loadedProducts: List<StoreProduct>?
    val start = TimeSource.Monotonic.markNow()

    // When offerings are enabled, products come from the offering packages. Otherwise they are
    // requested by SKU, and offerings and entitlements stay empty.
    if (client.getOfferingsEnabled()) {
      // Load offerings
      offerings = suspendCancellableCoroutine<Offerings?> { cont ->
        Purchases.sharedInstance.getOfferingsWith(
            { cont.resume(null) },
            { result -> cont.resume(result) },
        )
      }

      val duration = start.elapsedNow()
      // A null result means the error callback fired. The fallback runs on Main and load stops
      // here, so the restore flag below is not touched and a later load can still try the restore.
      if (offerings == null) {
        client.logProductsReceived(false, duration.inWholeMilliseconds)
        withContext(Dispatchers.Main) { OfferingsFallbackCoroutine(client)() }
        return
      }
      RevenueCatPurchaseClient.logger.log("Loaded offerings in ${client.formatDuration(duration)}")

      // Load customer info (entitlements)
      val entitlementsStart = TimeSource.Monotonic.markNow()
      // An error here does not stop the load. It resumes with an empty entitlement map.
      val customerInfoResult =
          suspendCancellableCoroutine<Map<String, EntitlementInfo?>> { cont ->
            Purchases.sharedInstance.getCustomerInfoWith(
                { cont.resume(emptyMap()) },
                { info -> cont.resume(info.entitlements.all) },
            )
          }
      val customerInfoDuration = entitlementsStart.elapsedNow()
      RevenueCatPurchaseClient.logger.log(
          "Loaded entitlements in ${client.formatDuration(customerInfoDuration)}")
      customerInfo = customerInfoResult

      // Extract products from offerings
      val allProducts: List<StoreProduct> =
          offerings
              .all
              .values
              .flatMap { it.availablePackages }
              .map { it.product }
              .distinctBy { it.id }

      loadedProducts = allProducts
      // The reported time is offerings plus entitlements, for example 300 ms + 120 ms gives 420.
      client.logProductsReceived(true, (duration + customerInfoDuration).inWholeMilliseconds)
    } else {
      // Load products directly
      val productsStart = TimeSource.Monotonic.markNow()
      loadedProducts =
          suspendCancellableCoroutine<List<StoreProduct>?> { cont ->
            Purchases.sharedInstance.getProductsWith(
                client.getProducts().map { it.sku },
                { cont.resume(null) },
                { result -> cont.resume(result) },
            )
          }
      val productsDuration = productsStart.elapsedNow()

      if (loadedProducts == null) {
        client.logProductsReceived(false, productsDuration.inWholeMilliseconds)
        // Unlike the offerings branch, this fallback is flagged as a load error.
        withContext(Dispatchers.Main) { OfferingsFallbackCoroutine(client, onLoadError = true)() }
        return
      }
      RevenueCatPurchaseClient.logger.log(
          "Loaded products in ${client.formatDuration(productsDuration)}")
      client.logProductsReceived(true, productsDuration.inWholeMilliseconds)
      offerings = null
      customerInfo = emptyMap()
    }

    // Check if initial restore needed
    val prefs = DebugPreferences()
    // While the stored flag is false, applyStoreState treats locally consumed products as tracked,
    // and a purchase sync runs after the state is applied.
    val restored = prefs.getBoolean("revenuecat_purchases_restored", false)
    val restoreNeeded = !restored

    // Load customer info for purchase detection
    val customerInfoStart = TimeSource.Monotonic.markNow()
    // The entitlements are keyed by purchase through toPurchases, using the products just loaded.
    // An error gives an empty map.
    val productCache =
        suspendCancellableCoroutine<Map<String, EntitlementInfo?>> { cont ->
          Purchases.sharedInstance.getCustomerInfoWith(
              { cont.resume(emptyMap()) },
              { info -> cont.resume(info.toPurchases(loadedProducts)) },
          )
        }
    val customerInfoTotal = customerInfoStart.elapsedNow()
    RevenueCatPurchaseClient.logger.log(
        "Loaded purchases in ${client.formatDuration(customerInfoTotal)}")

    // Build the full store state model from collected data
    withContext(Dispatchers.Main) {
      // Store state is applied before the sync, so callbacks see the data from before the sync.
      applyStoreState(
          offerings = offerings,
          customerInfo = customerInfo,
          products = loadedProducts,
          productCache = productCache,
          restoreNeeded = restoreNeeded,
      )
    }

    // If restore was needed, sync purchases from RevenueCat
    if (!restoreNeeded) return

    val syncStart = TimeSource.Monotonic.markNow()
    val success =
        suspendCancellableCoroutine<Boolean> { cont ->
          Purchases.sharedInstance.syncPurchasesWith(
              { cont.resume(false) },
              { cont.resume(true) },
          )
        }
    // The flag is set whether or not the sync succeeded, so the sync is only tried again if the
    // preference is cleared.
    prefs.setBoolean("revenuecat_purchases_restored", true)
    val syncDuration = syncStart.elapsedNow()
    if (success)
        RevenueCatPurchaseClient.logger.log(
            "Synced purchases in ${client.formatDuration(syncDuration)}")
    else
        RevenueCatPurchaseClient.logger.log(
            "Failed to sync purchases in ${client.formatDuration(syncDuration)}")
  }

  /**
   * Applies the full connected state: product caching, offering mapping,
   * subscription state sync, and listener callbacks. Runs on the main thread.
   */
  private fun applyStoreState(
      offerings: Offerings?,
      customerInfo: Map<String, EntitlementInfo?>,
      products: List<StoreProduct>,
      productCache: Map<String, EntitlementInfo?>,
      restoreNeeded: Boolean,
  ) {
    // This storage answers the consumed checks for the tracked IDs and the expired subscription.
    // The listener's own storage drives the callbacks below.
    val storage = client.getStorage()
    client.setOfferings(offerings)
    client.setStoreProducts(products)
    client.setEntitlementInfos(customerInfo)
    client.setProductCache(productCache)

    // Normally this is only the purchase IDs from RevenueCat. During a restore it also holds every
    // SKU that client storage marks consumed, so those products never count as new purchases or
    // expired subscriptions.
    val trackedProductIds: List<String> =
        productCache.keys.toMutableList().also { activeIds ->
          if (restoreNeeded) {
            val consumedSkus =
                client.getProducts().filter { storage.isConsumed(it) }
            activeIds += consumedSkus.map { it.sku }
            activeIds.sort()
          }
        }

    // Store products that the mapper cannot turn into a Product are dropped, both here and in the
    // branch checks below.
    val allProducts = products.mapNotNull { StoreProductMapper.toProduct(it) }

    // Check for consumed subscriptions
    val hasConsumedSubscription =
        allProducts.any {
          // A subscription that is consumed locally but absent from the tracked IDs is taken as
          // expired. For example, sku "s" consumed with no entitlement gives
          // setSubscriptionExpired(true).
          storage.isConsumed(it) && it.sku !in trackedProductIds &&
              it is Product.Subscription
        }
    if (hasConsumedSubscription) {
      client.getSessionStore().setSubscriptionExpired(true)
    }
    RevenueCatPurchaseClient.logger.log("onConnected")

    // Build the offering configuration
    val currentOfferings = client.getOfferings()
    // This reads back the offerings set above, so with no offerings it keeps the previously cached
    // purchase config.
    val currentOffering =
        if (currentOfferings == null) {
          client.getCache().purchaseConfig
        } else {
          val offering = currentOfferings.getOffering("Removeads.base")
          // If the named offering is missing, an error is reported and the cache is built with a
          // null offering.
          if (offering == null) {
            ErrorReporter.report("Unable to find the offering null")
            null
          } else {
            val identifier = offering.identifier
            OfferingPurchaseConfig(OfferingConfigMapper.mapProducts(offering, 0), identifier)
          }
        }

    // The new cache is set on the client before it is saved.
    OfferingsCache(
            customerInfo,
            currentOffering,
            client.getStandardConfig(),
            client.getDiscountConfig(),
            (allProducts.mapNotNull { product: Product -> client.getProductDetails(product) }),
        )
        .also { client.setCache(it) }
        .save()

    // Emit connected listener updates
    val listener = client.inAppPurchaseClientListener.target as PurchaseStatusManager
    val statusStorage = listener.getStorage()
    listener.setConnectionFailed(false)

    val clientListeners = listener.getListeners()
    val purchaseProcessors = listener.getPurchaseProcessors()
    // The processor list is rebuilt from scratch on every connect.
    purchaseProcessors.clear()
    for (product in listener.getClient().getProducts()) {
      when {
        // Consumed locally but not tracked counts as a new purchase. The listener records it,
        // notifies, and queues it for processing.
        statusStorage.isConsumed(product) && product.sku !in trackedProductIds -> {
          // New purchase detected
          if (
              product.sku == "android.test.purchased") {
            // The test product is skipped
          } else {
            // The test SKU above is neither recorded nor reported.
            statusStorage.purchase(product)
            for (l in clientListeners) l.onPurchased(product)
            listener.notifyStatusChanged()
            purchaseProcessors.add(product)
          }
        }

        // A tracked SKU that is not yet consumed locally is marked consumed once. Products already
        // consumed fire no callbacks, so repeated loads stay quiet.
        product.sku in trackedProductIds -> {
          // Consumed product
          if (!statusStorage.isConsumed(product)) {
            statusStorage.consume(product)
            for (l in clientListeners) l.onConsumed(product)
            listener.notifyStatusChanged()
          }
          // else: already handled
        }

        // Products known to the store, but neither purchased nor tracked, are still queued for
        // processing.
        product in allProducts -> {
          purchaseProcessors.add(product)
        }

        else -> {
          // Any SKU the client lists that the store did not return is only logged.
          Logger2.get().getLogger()
              .log("Found unknown sku: " + product.sku + " ")
        }
      }
    }

    // Notify status listeners
    listener.notifyUpdaters(clientListeners)
  }
}
