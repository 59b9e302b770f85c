/*
 * Closes the follow-up offer dialog when purchase status reports SKU details equal to the offer's
 * product: it sets a result intent on the dialog and animates it out. Purchase errors and purchase
 * list updates are ignored.
 */
package app.followup

import android.content.Intent
import app.billing.PurchaseError
import app.billing.PurchaseListener
import app.billing.Sku
import interaction.DialogInterface as AdListenerBridge
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer

class FollowupDialogCallback(
    val offer: FollowupOffer,
    val dialogInterface: AdListenerBridge
) : PurchaseListener {

    override fun onSkuDetails(details: Sku?) {
        if (details == offer.product) {
            val resultIntent = Intent().apply {
                // The result carries followup_offer_closed as false for whoever reads the dialog's
                // result intent.
                putExtra("followup_offer_closed", false)
            }
            // The cast throws ClassCastException if the bridge holds a dialog that is not an
            // InteractionDialog.
            val dialog = dialogInterface.dialog as InteractionDialog
            dialog.resultIntent = resultIntent
            dialog.animateOut()
        }
    }

    override fun onPurchaseError(errorType: PurchaseError, sku: String?, isState: Boolean) {

    }

    override fun onPurchasesUpdated(results: MutableList<Any?>?) {

    }
}
