/*
 * Route to the paywall, carrying the resolved subscription placement.
 */
package app.preset3

import app.base.Route
import app.flags.SubscriptionPlacement

internal data class Subscription(
    val placement: SubscriptionPlacement
): Route
