/*
 * Hands the context and a fixed set of seven event names to FilteredEventLogger, which is
 * configured with them.
 */
package app.analytics2

import android.content.Context
import eventfilter.FilteredEventLogger

class AppEventTracker(context: Context): FilteredEventLogger(
    context = context,
    events = setOf(
        "AppOpen",
        "SubscriptionOpen",
        "SubscriptionInitiate",
        "SubscriptionComplete",
        "PurchaseComplete",
        "FinishScreenOpen",
        "ConstructorOpen",
    )
)
