package purchase

import app.time2.SubscriptionFactory

/** The application gives the paywall configurations to the purchase screens. */
interface PurchaseAware {
    fun getUserInteractionConfigs(): SubscriptionFactory
}
