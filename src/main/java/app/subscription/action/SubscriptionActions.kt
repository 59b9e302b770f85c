package app.subscription.action

import app.subscription.SubscriptionAction

/** Show how the free trial works. */
data object ShowInfo : SubscriptionAction

/** The purchase went through: return RESULT_OK and close. */
data object PurchaseCompleted : SubscriptionAction
