/*
 * Receives billing callbacks for a subscription screen and writes their results into the host
 * fragment's view model. onPurchasesUpdated checks that every configured product has a SKU. It
 * then either rebuilds model.offerings and refreshes the trial toggle and plans, or reports a
 * connection error. onSkuDetails looks the purchased product up in those offerings to log
 * completion analytics, then always broadcasts the purchase and sends PurchaseCompleted;
 * onPurchaseError only forwards. onSkuDetails therefore depends on offerings set by an earlier
 * onPurchasesUpdated.
 */
package app.subscription

import app.analytics.AnalyticsEvent
import app.analytics.EventParam
import app.analytics.TimeRange
import app.analytics.formatAs
import app.billing.PurchaseError
import app.billing.PurchaseListener
import app.billing.Sku
import app.billing.getProductPeriodName
import app.subscription.action.PurchaseCompleted
import app.subscription3.mapOfferings
import app.billing.SkuDetails
import app.events.AppEvents
import app.subscription2.PurchaseEventAction
import app.util3.Log2
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.model.calculatedDiscounts
import com.zenrolio.foundation.android.userinteraction.subscription.model.getPromotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.trialProducts
import com.zenrolio.foundation.android.userinteraction.subscription.model.listOfNotNull
import com.zenrolio.foundation.android.userinteraction.subscription.model.toList
import kotlinx.coroutines.flow.update

/**
 * startTime is subtracted from SystemClock.uptimeMillis, so it must come from that same clock; a
 * true isFirstLoad suppresses the SubscriptionPlanUpdateEmpty timing event.
 */
class SubscriptionPurchaseHandler(
    private val host: SubscriptionFragment,
    private val isFirstLoad: Boolean,
    private val startTime: Long,
) : PurchaseListener {

    override fun onPurchasesUpdated(purchases: MutableList<Any?>?) {
        // A null list becomes empty and entries that are not SkuDetails are dropped, so with any
        // product configured the validation below then fails.
        val skus = purchases.orEmpty().filterIsInstance<SkuDetails>()
        val model = host.viewModel
        val config = model.config
        val type = config.type
        val allProducts =
            type.productsConfig.toList().toList() + type.trialProducts.listOfNotNull()
        val followupOffer = (type as? SubscriptionType.Standard)?.followupOffer
        // The required set covers base products, trial products, the follow-up product when the
        // type is Standard and has an offer, and calculated discounts.
        val products = allProducts + listOfNotNull(followupOffer?.product) + type.calculatedDiscounts

        // Stops at the first product that has no matching SKU
        val allSkusFound = products.all { product ->
            skus.any { it.productId == product.sku }
                .also { if (!it) Log2.logMessage("Unable to find Sku for the product ${product.sku}") }
        }

        // A single missing SKU reports a non-silent FailedToConnect and leaves model.offerings
        // unchanged.
        if (!allSkusFound) {
            Log2.logException(IllegalArgumentException("Failed to validate skus"))
            // The final false marks the error as not silent.
            model.onPurchaseError(PurchaseError.FailedToConnect, "Failed to validate skus", false)
        } else {
            val placement = config.placement
            val type2 = config.subscriptionType

            Log2.logEvent(
                AnalyticsEvent(
                    "SubscriptionReadyToPurchase",
                    *arrayOf(EventParam("placement", placement), EventParam("type", type2))
                )
            )

            val baseOfferings = mapOfferings(type.productsConfig.toList().toList(), skus)
            val trialOfferings = mapOfferings(type.trialProducts.listOfNotNull(), skus)
            // Assignment replaces any previous offerings; entries are appended in the order base,
            // trial, follow-up, then discounts.
            model.offerings = baseOfferings + trialOfferings

            val followupProduct = followupOffer?.product
            if (followupProduct != null) {
                model.offerings = model.offerings +
                        mapOfferings(listOf(followupProduct), skus)
            }

            val discounts = type.calculatedDiscounts
            if (discounts.isNotEmpty()) {
                model.offerings = model.offerings + mapOfferings(discounts, skus)
            }

            // The toggle shows only when some trial offering has a positive priceMicros; with no
            // trial products the list is empty and the toggle is hidden.
            model.state.update { state ->
                val hasDiscounts = trialOfferings.any { it.priceMicros > 0 }
                state.copy(isTrialToggleVisible = hasDiscounts)
            }
            // Re-applies the current checked state now that model.offerings has been replaced.
            model.updatePlans(model.uiState.value.isTrialToggleChecked)
        }

        // Runs after both successful and failed validation. For example, a startTime of 10000 and
        // an uptime of 12500 give a time of 2500, logged raw and also bucketed by formatAs.
        if (!isFirstLoad) {
            // Placement here comes from host.config, not from the view model's config used above.
            val placement = host.config.placement
            val time = (android.os.SystemClock.uptimeMillis() - startTime)
            Log2.logEvent(
                AnalyticsEvent(
                    "SubscriptionPlanUpdateEmpty",
                    *arrayOf(
                        EventParam("placement", placement),
                        EventParam("time", time),
                        EventParam(
                            "timeRange",
                            time.formatAs(TimeRange::class.java)
                        )
                    )
                )
            )
        }
    }

    override fun onSkuDetails(product: Sku) {
        val model = host.viewModel
        val upstate = model.config
        // A sku not present in model.offerings is logged as unknown and gets no
        // SubscriptionComplete event.
        val product2 = model.offerings.firstOrNull { it.product == product }
        if (product2 == null) {
            Log2.logMessage("Purchased unknown product: ${product.sku}")
            Log2.logException(IllegalStateException("Purchased unknown product"))
        } else {
            val type = upstate.type
            val followupOffer = (type as? SubscriptionType.Standard)?.followupOffer
            // With no follow-up offer the right side is null, so this is false for any product.
            val isFollowupOffer = product == followupOffer?.product
            // The promotion is looked up by the selected plan index and is left null for follow-up
            // purchases.
            val promotion: Promotion? =
                if (isFollowupOffer.not()) upstate.type.getPromotion(model.uiState.value.selectedPlanIndex) else null
            val feature = if (isFollowupOffer) {
                "follow_up"
            } else {
                "base_subscription"
            }
            Log2.logEvent(
                Log2.newEvent(
                    "SubscriptionComplete",
                    PurchaseEventAction(
                        product.getProductPeriodName(),
                        upstate.placement,
                        upstate.subscriptionType,
                        promotion,
                        upstate.type,
                        model.uiState.value.isTrialToggleChecked,
                        feature,
                        upstate.upsellClickSource
                    )
                )
            )
            // Logged whenever the type carries a follow-up offer, whether or not the purchased
            // product was the follow-up one.
            if (followupOffer != null) {
                // The inner when has no else branch, so every FollowupOffer subtype must map to a
                // feature name for this to compile.
                Log2.logEvent(
                    AnalyticsEvent(
                        "FollowUpOfferComplete",
                        *arrayOf(
                            EventParam("placement", upstate.placement),
                            EventParam(
                                "feature", when (followupOffer) {
                                    is FollowupOffer.Discount -> "discount"
                                    is FollowupOffer.ExtendedTrial -> "trial"
                                },
                            ),
                        )
                    )
                )
            }
        }
        // Both notifications run for known and unknown products alike, after any logging above.
        AppEvents.send(PurchaseEvent(product))
        model.sendAction(PurchaseCompleted)
    }

    override fun onPurchaseError(errorType: PurchaseError, message: String?, isSilent: Boolean) {
        // Passes the error through unchanged to the view model, the same method onPurchasesUpdated
        // calls when SKU validation fails.
        host.viewModel.onPurchaseError(errorType, message, isSilent)
    }
}
