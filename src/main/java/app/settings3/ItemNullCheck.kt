package app.settings3

import app.flags.SubscriptionPlacement

/** Callback that ignores the placement it receives. */
internal object ItemNullCheck : (SubscriptionPlacement) -> Unit {
    /**
     * Does nothing and returns Unit for every placement.
     */
    override fun invoke(it: SubscriptionPlacement) = Unit
}
