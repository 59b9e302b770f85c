package app.subscription

/** Something the paywall view model asks its fragment to do. */
interface SubscriptionAction

/** Close the paywall. */
data object DismissAction : SubscriptionAction
