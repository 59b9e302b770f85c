/*
 * Two lambdas: one starts client updates, the other nulls updateJob for any throwable.
 */
package app.billing2

import androidx.lifecycle.A_2

internal val RevenueCatPurchaseClient.startUpdatesOnLifecycle: (A_2) -> Unit
    get() = {
        startUpdates()
    }

internal val RevenueCatPurchaseClient.clearUpdateJob: (Throwable?) -> Unit
    get() = {
        updateJob = null
    }
