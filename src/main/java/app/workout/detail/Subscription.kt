/*
 * A route carrying a subscription placement, sent by openSubscription after resolving it.
 */
package app.workout.detail

import app.base.Route
import app.flags.SubscriptionPlacement

internal data class Subscription(val placement: SubscriptionPlacement) : Route
