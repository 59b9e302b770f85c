/*
 * Fills the DeleteDialogState title and message with purchase-intent strings, passing 25 as the
 * title's format argument. Both are resolved once when the object is built.
 */
package app.subscription4

import app.R
import android.content.Context

class TwentyFiveDayPromo(context: Context) : DeleteDialogState {
    override val title = context.getString(
        R.string.promo_discount_purchase_intent_parametrized_title,
        25
    )

    override val message = context.getString(R.string.promo_discount_purchase_intent_message)
}
