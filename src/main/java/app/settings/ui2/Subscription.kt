/*
 * Route carrying the placement for opening the subscription screen.
 */
package app.settings.ui2

import app.base.Route
import app.flags.SubscriptionPlacement

internal data class Subscription(val placement: SubscriptionPlacement) : Route
