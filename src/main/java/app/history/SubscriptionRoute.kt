/*
 * A navigation route asking HistoryFragment to show the subscription screen for a placement.
 */
package app.history

import app.base.Route
import app.flags.SubscriptionPlacement

internal data class SubscriptionRoute(val placement: SubscriptionPlacement) : Route {
    override fun toString(): String = "Subscription(placement=$placement)"
}
