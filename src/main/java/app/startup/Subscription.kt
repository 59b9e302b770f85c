/*
 * Module-internal route carrying the placement that the subscription screen is opened with.
 */
package app.startup

import app.base.Route
import app.flags.SubscriptionPlacement

internal data class Subscription(val placement: SubscriptionPlacement) : Route
