/*
 * Holds billing state (an entitlement map, three optional offering configs and a list of SKU
 * details) and writes it as an Android Parcel to a file in the app cache directory. The byte
 * layout begins with a revision number and the entitlement map. Each config follows behind an int
 * presence flag, and a count-prefixed list of SKU records comes last. EMPTY is the state with
 * nothing set.
 */
package app.billing.state

import android.os.Parcel
import app.billing.SkuDetails
import app.base.AppContext
import com.zenrolio.foundation.android.market.model.OfferingPurchaseConfig
import com.zenrolio.foundation.android.market.model.OfferingSubscribeConfig
import com.zenrolio.foundation.inapppurchase.revenuecat.internal.EntitlementInfo
import java.io.File
import java.io.FileOutputStream

internal data class OfferingsCache(
    val entitlements: Map<String, EntitlementInfo>,
    val purchaseConfig: OfferingPurchaseConfig?,
    val subscribeConfig: OfferingSubscribeConfig.Standard?,
    val discountConfig: OfferingSubscribeConfig.Discount?,
    val productSkus: List<SkuDetails>,
) {

    /**
     * The order of writes is the file format, so a reader must consume the same fields in the same
     * sequence; the leading revision int identifies this layout.
     */
    fun writeToCache() {
        val parcel = Parcel.obtain()
        parcel.writeInt(CURRENT_REVISION)
        parcel.writeMap(entitlements)
        // Each optional config is preceded by a presence flag
        parcel.writeInt(if (purchaseConfig != null) 1 else 0)
        if (purchaseConfig != null) {
            parcel.writeParcelable(purchaseConfig, 0)
        }
        parcel.writeInt(if (subscribeConfig != null) 1 else 0)
        if (subscribeConfig != null) {
            parcel.writeParcelable(subscribeConfig, 0)
        }
        parcel.writeInt(if (discountConfig == null) 0 else 1)
        if (discountConfig != null) {
            parcel.writeParcelable(discountConfig, 0)
        }
        // Each SKU is written as five fields after the count, e.g. two SKUs give the int 2
        // followed by ten values (id, price, micros, currency and trial days for each).
        parcel.writeInt(productSkus.size)
        val iterator = productSkus.iterator()
        while (iterator.hasNext()) {
            val skuDetails = iterator.next() as SkuDetails
            parcel.writeString(skuDetails.productId)
            parcel.writeString(skuDetails.price)
            parcel.writeLong(skuDetails.priceMicros)
            parcel.writeString(skuDetails.currencyCode)
            parcel.writeInt(skuDetails.trialDays)
        }
        // FileOutputStream truncates the file, so every call replaces the previous contents of
        // revenuecat_cache.
        val file = File(AppContext.get().cacheDir, "revenuecat_cache")
        FileOutputStream(file).write(parcel.marshall())
        parcel.recycle()
    }

    override fun toString(): String {
        return "Cache(entitlements=" + entitlements + ", purchaseConfig=" + purchaseConfig +
            ", subscribeConfig=" + subscribeConfig + ", discountConfig=" + discountConfig +
            ", productSkus=" + productSkus + ")"
    }

    companion object {

        /**
         * Written as the first int of every cached parcel.
         */
        private const val CURRENT_REVISION: Int = 3
        val EMPTY: OfferingsCache = OfferingsCache(
            entitlements = emptyMap(),
            purchaseConfig = null,
            subscribeConfig = null,
            discountConfig = null,
            productSkus = emptyList()
        )
    }
}
