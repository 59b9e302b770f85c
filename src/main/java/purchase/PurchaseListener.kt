/*
 * Reacts to billing callbacks for the screen of a PurchaseActivity, and every event it logs
 * carries the config's placement. Success logs PurchaseComplete, publishes PurchaseCompleted and
 * closes the activity. A price update writes the matching product's price. Errors either show a
 * dialog or log a failure.
 */
package purchase

import app.logging.AnalyticsEvent
import app.logging.EventParam
import app.billing.PurchaseError
import app.billing.Sku
import app.billing.SkuDetails
import app.ui.utils.UiUtils
import app.ui.utils.showCustomDialog
import app.util3.Log2
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import events.EventBus

class PurchaseListener(
    private val activity: PurchaseActivity
) : app.billing.PurchaseListener {

    override fun onSkuDetails(product: Sku) {
        Log2.logEvent(
            AnalyticsEvent(
                "PurchaseComplete",
                EventParam("product", product.sku),
                EventParam("placement", activity.config.placement)
            )
        )
        // Other listeners hear of the purchase through this event before purchased is set and the
        // activity finishes.
        EventBus.emit(PurchaseCompleted(activity.config.placement))
        activity.purchased = true
        activity.finish()
    }

    override fun onPurchasesUpdated(skus: List<Any?>) {
        // If no entry matches the configured product, including when the list is empty, the price
        // text is set to an empty string.
        activity.binding.priceText.text = (skus as List<SkuDetails>)
            .firstOrNull {
                it.productId == activity.config.product.sku
            }?.price ?: ""
        Log2.logEvent(
            AnalyticsEvent(
                "PurchaseReadyToPurchase",
                EventParam("placement", activity.config.placement)
            )
        )
    }

    override fun onPurchaseError(
        errorType: PurchaseError,
        error: String?,
        isUserCancelled: Boolean
    ) {
        // Branches on the error's ordinal: 0 and 1 show the dialog, 3 and 4 log a failure, and any
        // other value does nothing.
        when (errorType.ordinal) {
            0, 1 -> {
                Log2.logEvent(
                    AnalyticsEvent(
                        "PurchaseOpenError",
                        EventParam("placement", activity.config.placement)
                    )
                )
                val title = activity.config.noInternetDialogTheme
                val message = activity.config.isDarkTheme
                val showRetry = activity.config.isVibrationEnabled
                val isFullWidthButton = activity.config.isSoundEnabled
                // The four config values are passed by position as title, message, retry flag and
                // full-width flag, with FeatureType(activity, 0) last.
                UiUtils.showCustomDialog(
                    activity, title, message,
                    showRetry, isFullWidthButton, FeatureType(activity, 0)
                )
            }
            3, 4 -> {
                var errorMessage: String? = error
                // Only PurchaseFlowCanceled is rewritten: a user cancel logs user_cancel, and
                // otherwise a 45-character error is cut to its first 20. Other error types keep
                // the error as given.
                if (errorType == PurchaseError.PurchaseFlowCanceled) {
                    if (isUserCancelled) {
                        errorMessage = "user_cancel"
                    } else if (error != null) {
                        errorMessage = error.take(20)
                    }
                }
                Log2.logEvent(
                    AnalyticsEvent(
                        "PurchaseFailed",
                        EventParam("error", errorMessage.toString()),
                        EventParam("product", activity.config.product.sku),
                        EventParam("placement", activity.config.placement)
                    )
                )
            }
            else -> return
        }
    }

}
