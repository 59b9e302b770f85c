package events

import kotlinx.coroutines.flow.MutableSharedFlow
import subscription.SubscriptionScreenEvent

/** Paywall lifecycle events (opened, closed, dismissed) for whoever listens. */
object SubscriptionEvents {
    @JvmField
    val flow = MutableSharedFlow<SubscriptionScreenEvent>(extraBufferCapacity = 16)
}
