/*
 * Click handler for subscription placements that does nothing when invoked.
 */
package settings2

import app.flags.SubscriptionPlacement

internal object ItemClickLambda : (SubscriptionPlacement) -> Unit {
    // Intentionally ignores the placement.
    override fun invoke(it: SubscriptionPlacement) { }
}
