/*
 * Supplies a DeleteDialogState title formatted with 30 and a fixed message, both resolved once at
 * construction.
 */
package app.subscription4

import android.content.Context

class ThirtyDayPromo(context: Context) : DeleteDialogState {
    override val title = context.getString(
        2131951749,
        30
    )

    override val message = context.getString(2131952466)
}
