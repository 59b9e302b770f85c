/*
 * Route that carries a subscription placement; equality, hash code and string form all depend only
 * on that placement.
 */
package app.exercise3

import app.flags.SubscriptionPlacement
import app.base.Route

internal class Subscription(val placement: SubscriptionPlacement) : Route {

    /**
     * Two instances with the same placement compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Subscription && this.placement == other.placement
    }

    override fun hashCode(): Int {
        return this.placement.hashCode()
    }

    override fun toString(): String {
        return "Subscription(placement=$placement)"
    }
}
