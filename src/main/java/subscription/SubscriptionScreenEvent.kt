/*
 * Events the paywall screen reports: opening carries the subscription type, while closing and
 * dismissal carry nothing.
 */
package subscription

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType

/** What happened to the paywall screen. */
sealed interface SubscriptionScreenEvent

data class ScreenOpenedEvent(val type: SubscriptionType) : SubscriptionScreenEvent

data object ClosedEvent : SubscriptionScreenEvent

data object DismissedEvent : SubscriptionScreenEvent
