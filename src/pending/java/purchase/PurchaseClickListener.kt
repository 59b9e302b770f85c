/*
 * Handles the two buttons of the purchase screen. actionType 0 logs PurchaseClose and backs out;
 * any other value logs PurchaseInitiate and starts billing. Both paths call helper.onButtonClick
 * before acting.
 */
package purchase

import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.DurationFormatter
import app.analytics.DurationRange
import app.analytics.EventParam
import app.prefs.PurchaseStatusManager
import app.util3.Log2
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import java.util.Calendar

class PurchaseClickListener(
    private val activity: PurchaseActivity,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> { //close
                Log2.logEvent(
                    AnalyticsEvent(
                        "PurchaseClose",
                        EventParam("placement", activity.config.placement)
                    )
                )
                activity.helper.onButtonClick()
                activity.onBackPressed()
            }
            else -> { // purchase button
                // The time since activity.startTimeMillis goes to DurationFormatter with
                // DurationRange, and the result is logged as timeRange. For example, a screen
                // opened five seconds ago gives 5000 ms.
                val timeRange = DurationFormatter.format(
                    Calendar.getInstance().timeInMillis - activity.startTimeMillis,
                    DurationRange::class.java
                )
                Log2.logEvent(
                    AnalyticsEvent(
                        "PurchaseInitiate",
                        EventParam("product", activity.config.product.sku),
                        EventParam("placement", activity.config.placement),
                        EventParam("timeRange", timeRange)
                    )
                )
                activity.helper.onButtonClick()
                // Starts the purchase of the configured product with purchaseTag, through the
                // billing of the shared PurchaseStatusManager instance.
                PurchaseStatusManager.getInstance().billing.purchase(
                    activity,
                    activity.config.product,
                    activity.config.purchaseTag
                )
            }
        }
    }
}
