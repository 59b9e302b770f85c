/*
 * Wraps an opened SubscriptionType, rendered by toString as Open(type=...).
 */
package app.subscription

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType

internal data class SubscriptionOpen(val type: SubscriptionType) {
    override fun toString(): String = "Open(type=$type)"
}
