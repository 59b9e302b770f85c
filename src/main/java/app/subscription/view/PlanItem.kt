package app.subscription.view

import app.billing.NonRecurring
import app.billing.RecurrenceType

/**
 * One paywall plan as shown: its store price text and amount (units), the crossed-out or computed
 * title price, how it recurs, its trial days, its badge and the sku it buys.
 */
data class PlanItem(
    val price: String,
    val priceAmount: Double,
    val priceTitle: String?,
    val recurrence: RecurrenceType,
    val trial: Int,
    val promotionStyle: PromotionStyle?,
    val showOriginalPrice: Boolean,
    val sku: String,
) {
    val isBestValue: Boolean get() = promotionStyle == PromotionStyle.BestOffer

    companion object {
        /** An empty plan slot. */
        val EMPTY = PlanItem("", 0.0, null, NonRecurring, 0, null, false, "")
    }
}

typealias PlanInfo = PlanItem

/** The texts of one plan button (PlanTextFormatter.createPlanUiState). */
data class PlanUiState(
    val isLoading: Boolean,
    val headerText: String?,
    val planId: String,
    val planName: String?,
    val priceSuffixDurationText: String?,
    val principalPriceText: String?,
    val installmentPeriodSuffixText: String?,
    val isPriceFree: Boolean,
    val priceSizeFixed: Boolean,
    val showForeverPrice: Boolean,
    val showInstallmentPrice: Boolean,
    val isBestValue: Boolean,
)
