package whatsnew

import app.base.Route

/** The what's-new screen is closed. */
data object CloseRoute : Route

/** The what's-new screen opens the subscription screen (placement PRO_WHATS_NEW). */
data object SubscriptionRoute : Route
