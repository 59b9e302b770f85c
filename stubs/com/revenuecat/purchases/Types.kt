// Stand-in for the RevenueCat SDK (a billing service: not rebuilt here, per the project's rules): its store lists the products the app asks for at prices of its own (see Purchases.kt) and answers UNPAID (no entitlements, every purchase cancelled by the user); only a test's own call (setCustomerInfo/completeNextPurchase) changes that.
package com.revenuecat.purchases

import android.content.Context
import android.app.Activity
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.Transaction
import java.util.Date

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class ProductType { SUBS, INAPP, UNKNOWN }

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

/**
 * Holds ten codes only; RevenueCat's enum has many more, so an error this stub cannot name never
 * arises here.
 */
enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    PurchaseInvalidError("One or more of the arguments provided are invalid."),
    ProductNotAvailableForPurchaseError("The product is not available for purchase."),
    ProductAlreadyPurchasedError("This product is already active for the user."),
    NetworkError("Error performing request."),
    ConfigurationError("There is an issue with your configuration."),
    PaymentPendingError("The payment is pending."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = code.description

    override fun toString(): String = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

class PurchasesException(val error: PurchasesError) : Exception(error.message) {
    val code: PurchasesErrorCode get() = error.code
    val underlyingErrorMessage: String? get() = error.underlyingErrorMessage
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String,
)

class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>,
    val hasPaywall: Boolean = false,
) {
    fun getPackage(identifier: String): Package =
        availablePackages.firstOrNull { it.identifier == identifier }
            ?: throw NoSuchElementException("No package with identifier $identifier")

    operator fun get(identifier: String): Package = getPackage(identifier)
}

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]

    operator fun get(identifier: String): Offering? = getOffering(identifier)
}

class PurchaseParams private constructor(val activity: Activity, val product: StoreProduct?, val packageToPurchase: Package?) {
    class Builder private constructor(private val activity: Activity, private val product: StoreProduct?, private val pkg: Package?) {
        constructor(activity: Activity, packageToPurchase: Package) : this(activity, null, packageToPurchase)
        constructor(activity: Activity, storeProduct: StoreProduct) : this(activity, storeProduct, null)

        fun build(): PurchaseParams = PurchaseParams(activity, product, pkg)
    }
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val latestPurchaseDate: Date,
    val originalPurchaseDate: Date,
    val expirationDate: Date?,
    val productIdentifier: String,
    val unsubscribeDetectedAt: Date? = null,
    val billingIssueDetectedAt: Date? = null,
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class SubscriptionInfo(
    val productIdentifier: String,
    val purchaseDate: Date,
    val storeTransactionId: String?,
    val isActive: Boolean,
    val willRenew: Boolean,
    val expiresDate: Date?,
)

class CustomerInfo(
    val originalAppUserId: String,
    val entitlements: EntitlementInfos,
    val activeSubscriptions: Set<String>,
    val nonSubscriptionTransactions: List<Transaction>,
    val subscriptionsByProductIdentifier: Map<String, SubscriptionInfo>,
    val requestDate: Date = Date(),
) {
    /**
     * Counts only active subscriptions and one-time purchases, so a lapsed subscription drops out;
     * RevenueCat's own set also keeps the products of expired subscriptions.
     */
    val allPurchasedProductIds: Set<String>
        get() = activeSubscriptions + nonSubscriptionTransactions.map { it.productIdentifier }

    companion object {
        /** A customer who has bought nothing. */
        fun unpaid(appUserId: String): CustomerInfo =
            CustomerInfo(appUserId, EntitlementInfos(emptyMap()), emptySet(), emptyList(), emptyMap())
    }
}
