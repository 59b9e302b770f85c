/*
 * Fills the DeleteDialogState title and message with the promo-feature strings, passing 25 as the
 * title's format argument. Both are read once at construction.
 */
package app.subscription4

import app.R
import android.content.Context

class TwentyFiveHourPromo(context: Context) : DeleteDialogState {
    override val title = context.getString(
        R.string.purchase_intent_parametrized_title_promo25_features,
        25
    )

    override val message = context.getString(R.string.purchase_intent_message_promo)
}
