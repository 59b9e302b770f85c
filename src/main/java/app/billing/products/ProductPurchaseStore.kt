/*
 * Records consumed products as boolean flags, keyed by SKU, in a private SharedPreferences file
 * named after the package with an "_iap" suffix.
 */
package app.billing.products

import android.content.Context
import android.content.SharedPreferences
import app.billing.PurchaseFlow
import app.billing.Sku
import com.zenrolio.foundation.applicationmanagement.market.Product

class ProductPurchaseStore(context: Context) : PurchaseFlow {

    private val sp: SharedPreferences = context.getSharedPreferences(
        context.packageName + "_iap",
        Context.MODE_PRIVATE
    )

    override fun purchase(product: Product) {
        val edit = sp.edit()
        // Removing the key makes isConsumed report false again for this SKU.
        edit.remove(product.getSku())
        // apply writes to disk in the background; the in-memory value is visible to reads at once.
        edit.apply()
    }

    override fun consume(product: Sku) {
        val edit = sp.edit()
        edit.putBoolean(product.getSku(), true)
        edit.apply()
    }

    override fun isConsumed(product: Sku): Boolean {
        return sp.getBoolean(product.getSku(), false)
    }
}
