package blackfriday

import app.promo2.PromoScheduler
import app.subscription4.DiscountConfig
import app.billing.Sku
import dates.DatePeriod

/**
 * The seasonal sale as the application configures it once at start: the extra sale periods and the
 * watched products are PromoScheduler's own lists, the discount config is built on demand.
 */
object BlackFridaySales {
    var isConfigured: Boolean
        get() = PromoScheduler.enabled
        set(value) {
            PromoScheduler.enabled = value
        }

    val additionalPeriods: MutableList<DatePeriod>
        get() = PromoScheduler.periods

    var products: List<Sku>
        get() = PromoScheduler.products
        set(value) {
            PromoScheduler.products = value
        }

    lateinit var discountConfigProvider: () -> DiscountConfig
}
