package app.billing

import com.zenrolio.foundation.applicationmanagement.market.Product

/** How [this] product recurs: once (a purchase) or every period of its subscription. */
val Product.productType: RecurrenceType
    get() = when (this) {
        is Product.Purchase -> NonRecurring
        is Product.Subscription.Weekly -> Recurring(Period.WEEK)
        is Product.Subscription.Monthly -> Recurring(Period.MONTH)
        is Product.Subscription.Trimonthly -> Recurring(Period.QUARTER)
        is Product.Subscription.Semiannual -> Recurring(Period.HALF_YEAR)
        is Product.Subscription.Annual -> Recurring(Period.YEAR)
    }
