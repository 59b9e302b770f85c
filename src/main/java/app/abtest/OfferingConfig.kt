package app.abtest

import app.billing.state.toProduct
import app.subscription3.Orientation
import com.revenuecat.purchases.Offering
import com.zenrolio.foundation.applicationmanagement.market.Product

/*
 * The paywall settings a RevenueCat offering carries in its metadata (the experiment's variant):
 * its products, how its features and plans are laid out, and whether the discount badge is shown.
 */

/** The products of the offering's packages. */
fun Offering.getProduct(): List<Product> = availablePackages.mapNotNull { it.product.toProduct() }

/** How the features are laid out ("features_orientation": "horizontal" or "vertical"). */
fun Offering.getTitle(): Orientation = orientationOf(metadata["features_orientation"])

/** How the plans are laid out ("products_orientation"). */
fun Offering.getSubtitle(): Orientation = orientationOf(metadata["products_orientation"])

/** Whether the plans show their discount badge ("show_discount_promotion"). */
fun Offering.getButton(): Boolean = metadata["show_discount_promotion"] as? Boolean ?: false

private fun orientationOf(value: Any?): Orientation =
    if (value?.toString().equals("vertical", ignoreCase = true)) Orientation.VERTICAL else Orientation.HORIZONTAL
