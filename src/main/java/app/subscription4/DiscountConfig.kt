/*
 * Describes the two discount offers, 25% and 30%, as ready-made blocks. Each subclass computes
 * everything eagerly in its constructor. It takes an end date from the active promo period, or the
 * current time if there is none, and builds the banner block with the percent, image, text and
 * colours. It then pairs the base yearly and lifetime products with their discounted variants.
 * DiscountConfigProvider decides which subclass to build.
 */
package app.subscription4

import app.R
import android.content.Context
import android.graphics.Color
import app.billing.products.Products2
import app.flags.SalesCampaign
import app.promo2.PromoScheduler
import app.subscription3.Orientation
import app.subscription3.Position
import app.time3.LocalDateTime2
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductWithDiscounts
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
import dates.DateUtils
import java.util.Date

/**
 * Every property is assigned once in a subclass init block. Here days repeats the advanced block's
 * discount value, 25 or 30.
 */
sealed class DiscountConfig {
    abstract val advanced: DiscountBlockConfig.Advanced
    abstract val discount: ProductsConfig.Discount
    abstract val days: Int

    class TwentyFiveDayConfig(context: Context) : DiscountConfig() {
        override val days = 25
        override val advanced: DiscountBlockConfig.Advanced
        override val discount: ProductsConfig.Discount

        init {
            val salesCampaign = SalesCampaign.NONE
            // Falls back to the current time when no promo period is active
            val activePeriod = PromoScheduler.findActivePeriod()
            // With an active period, the banner's end date is that period's end as given by
            // DateUtils.endDateTime. Otherwise it is the construction moment itself.
            val dateTime = if (activePeriod != null) {
                DateUtils.endDateTime(activePeriod)
            } else {
                LocalDateTime2.now()
            }
            // Advanced takes a java.util.Date, so the date-time is converted through its
            // calendar's epoch milliseconds.
            val date = Date(dateTime.calendar.timeInMillis)

            advanced = DiscountBlockConfig.Advanced(
                discount = 25,
                endDate = date,
                campaignImageResId = R.drawable.ic_promo_square_25_v3,
                campaignText = context.getString(R.string.promo_discount_intent_header),
                expiryTextColor = Color.WHITE,
                expiryBackgroundColor = 0xFF6544C3.toInt()
            )

            // The yearly offer pairs the base annual product with its 25 variant through ofAnnual,
            // while the lifetime product below goes through ofPurchases instead.
            val proYearlyPromo = ProductWithDiscounts.ofAnnual(
                Products2.proYearlyBase,
                Products2.proYearlyDiscount25
            )

            val proForeverPromo = ProductWithDiscounts.ofPurchases(
                Products2.proForever,
                Products2.proForeverDiscount25
            )

            // The yearly offer is passed first, and selectedProduct = Position.FIRST preselects
            // that entry in the vertical list.
            val products = Products.Discount.create(proYearlyPromo, proForeverPromo)
            discount = ProductsConfig.Discount(
                products = products,
                orientation = Orientation.VERTICAL,
                selectedProduct = Position.FIRST,
                periodDurationExplicit = false,
                priceSizeFix = false
            )
        }
    }

    /**
     * Built the same way as TwentyFiveDayConfig, but with 30 values, a different image and colour,
     * and the end date converted through toEpochMillis.
     */
    class ThirtyDayConfig(context: Context) : DiscountConfig() {
        override val days = 30
        override val advanced: DiscountBlockConfig.Advanced
        override val discount: ProductsConfig.Discount

        init {
            val salesCampaign = SalesCampaign.NONE
            // Falls back to the current time when no promo period is active
            val activePeriod = PromoScheduler.findActivePeriod()
            val dateTime = if (activePeriod != null) {
                DateUtils.endDateTime(activePeriod)
            } else {
                LocalDateTime2.now()
            }
            val date = Date(dateTime.toEpochMillis())

            this.advanced = DiscountBlockConfig.Advanced(
                discount = 30,
                endDate = date,
                campaignImageResId = R.drawable.ic_promo0_square_30,
                campaignText = context.getText(2131952428),
                expiryTextColor = Color.WHITE,
                expiryBackgroundColor = 0xFFE92F55.toInt()
            )
            val proYearlyPromo =
                ProductWithDiscounts.ofAnnual(
                    Products2.proYearlyBase,
                    Products2.proYearlyDiscount30
                )
            val proForeverPromo = ProductWithDiscounts.ofPurchases(
                Products2.proForever,
                Products2.proForeverDiscount30
            )
            val products = Products.Discount.create(proYearlyPromo, proForeverPromo)
            // The layout flags match the 25 config, so the two offers differ only in products,
            // banner assets and end date.
            discount = ProductsConfig.Discount(
                products = products,
                orientation = Orientation.VERTICAL,
                selectedProduct = Position.FIRST,
                periodDurationExplicit = false,
                priceSizeFix = false
            )
        }
    }
}
