/*
 * Route that asks for the subscription screen at a given placement.
 */
package app.presets

import app.base.Route
import app.flags.SubscriptionPlacement

internal data class Subscription(
    val placement: SubscriptionPlacement,
) : Route
