/*
 * Handles dialog button clicks in two modes chosen by mode, and first and second are read
 * differently in each. Both modes trigger the dialog's feedback control, store a result Intent on
 * the dialog and close it. Mode 0 also posts a ButtonClickEvent. Other modes log an analytics
 * event after closing.
 */
package app.dialog

import app.logging.AnalyticsEvent
import app.logging.EventParam
import android.content.Intent
import android.view.View
import com.zenrolio.foundation.android.components.ButtonRedist as RedistButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import events.EventBus
import interaction.DialogInterface
import app.util3.Log2 as EventLogger

// Mode 0 handles the interaction dialog buttons, any other mode closes the follow-up offer.
internal class DialogButtonClickListener(
  private val dialogInterface: DialogInterface,
  private val first: Any?,
  private val second: Any?,
  private val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (mode) {
      0 -> {
        // These casts throw ClassCastException if the constructor arguments don't fit the mode;
        // mode 0 needs two RedistButton instances.
        val firstButton = first as RedistButton
        val secondButton = second as RedistButton
        val dialog = dialogInterface.dialog as InteractionDialog
        dialog.feedbackControl.performClick()
        // The clicked view is compared with each button, so a click from any other view gives
        // NONE.
        val selectedButton = when (view) {
          firstButton -> DialogButton.PRIMARY
          secondButton -> DialogButton.SECONDARY
          else -> DialogButton.NONE
        }
        EventBus.post(ButtonClickEvent(selectedButton))
        val intent = Intent()
        // The chosen DialogButton enum is stored as a Serializable extra under this key.
        intent.putExtra("com.zenrolio.foundation.android.userinteraction.BOTTOM_SHEET_RESULT", selectedButton)
        dialog.resultIntent = intent
        dialog.close()
      }

      else -> {
        // Here the constructor arguments must be a SubscriptionConfig and a FollowupOffer, in that
        // order.
        val config = first as SubscriptionConfig
        val followup = second as FollowupOffer
        val dialog = dialogInterface.dialog as InteractionDialog
        dialog.feedbackControl.performClick()
        val intent = Intent()
        intent.putExtra("followup_offer_closed", true)
        dialog.resultIntent = intent
        dialog.close()

        // Logged after close(). It records the placement and whether the offer was a discount or
        // an extended trial. The when has no else branch, so it compiles only while these two
        // cases cover FollowupOffer.
        EventLogger.logEvent(
          AnalyticsEvent(
            "FollowUpOfferClose",
            EventParam("placement", config.placement),
            EventParam(
              "feature",
              when (followup) {
                is FollowupOffer.Discount -> "discount"
                is FollowupOffer.ExtendedTrial -> "trial"
              }
            )
          )
        )
      }
    }
  }
}
