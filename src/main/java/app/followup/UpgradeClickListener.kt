/*
 * Handles a tap on the follow-up offer's primary button. It performs a click on the dialog's
 * edge-to-edge helper, then starts a purchase of the offer's product through the shared purchase
 * client, and finally logs two analytics events. The first event records the product period, the
 * placement and the rounded time since the dialog was shown, along with fixed values marking the
 * follow-up flow. The second event records the placement and which offer variant was shown.
 */
package app.followup

import android.view.View
import app.logging.AnalyticsEvent
import app.analytics.DurationRange
import app.logging.EventParam
import app.analytics.RoundToIntervalConverter
import interaction.DialogInterface as AdListenerBridge
import app.interaction.SubscriptionParams
import app.prefs.PurchaseStatusManager
import app.billing.getProductPeriodName
import app.util3.Log2
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig

class UpgradeClickListener(
    val dialogInterface: AdListenerBridge,
    val dialog: InteractionDialog,
    val offer: FollowupOffer,
    val showTime: Long,
    val config: SubscriptionConfig
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        (dialogInterface.dialog as InteractionDialog).edgeToEdgeHelper.performClick()
        // The purchase starts from the constructor's dialog with the offer's product and a null
        // third argument.
        PurchaseStatusManager.getInstance().client.purchase(
            dialog,
            offer.product,
            null
        )
        // The elapsed milliseconds since showTime are bucketed into a DurationRange. For example,
        // a tap 4500 ms after showing passes 4500 to the converter.
        val interactionTime =
            RoundToIntervalConverter.convertFrom(
                (System.currentTimeMillis() - showTime),
                DurationRange::class.java
            )
        val period = offer.product.getProductPeriodName()
        // The non-null assertion on interactionTime throws if the converter returns null for the
        // elapsed time.
        Log2.logEvent(
            Log2.newMetricEvent(
                "SubscriptionInitiate",
                SubscriptionParams(
                    period,
                    config.placement,
                    interactionTime!!,
                    "base",
                    null,
                    config.type,
                    false,
                    "follow_up",
                    config.upsellClickSource
                )
            )
        )
        val screen = config.placement
        val placement =
            EventParam("placement", screen)
        // The feature value is "discount" or "trial", depending on the offer subtype.
        val uiVariation =
            EventParam(
                "feature",
                when (offer) {
                    is FollowupOffer.Discount -> "discount"
                    is FollowupOffer.ExtendedTrial -> "trial"
                }
            )
        Log2.logEvent(
            AnalyticsEvent(
                "FollowUpOfferInitiate",
                placement,
                uiVariation
            )
        )
    }
}
