package app.subscription.controller

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType

/** The paywall's content views by subscription type, so that state changes reach the shown one. */
class SubscriptionContentController(val config: SubscriptionConfig, private val views: Map<Class<*>, Any>) {
    fun viewFor(type: SubscriptionType): Any? = views[type.javaClass]
}
