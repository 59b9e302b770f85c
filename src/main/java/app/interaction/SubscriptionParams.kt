package app.interaction

/** The follow-up offer's SubscriptionInitiate parameters: the same as the paywall's. */
typealias SubscriptionParams = app.params.SubscriptionInitiateArgs
