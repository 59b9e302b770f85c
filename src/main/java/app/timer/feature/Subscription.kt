/*
 * Route asking for the subscription screen at the given placement.
 */
package app.timer.feature

import app.base.Route
import app.flags.SubscriptionPlacement

internal data class Subscription(
    val placement: SubscriptionPlacement,
) : Route
