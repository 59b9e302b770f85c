/*
 * A subscription placement callback that ignores its argument and does nothing.
 */
package app.presets.ui

import app.flags.SubscriptionPlacement

private object UnitItemAction : (SubscriptionPlacement) -> Unit {
    override fun invoke(it: SubscriptionPlacement) {
        Unit
    }
}
