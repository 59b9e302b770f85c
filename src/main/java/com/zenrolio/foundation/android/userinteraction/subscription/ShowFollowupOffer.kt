/*
 * A subscription action that carries a followup offer together with the product offering it
 * concerns and a Long screen show time.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import app.subscription.SubscriptionAction
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer

internal data class ShowFollowupOffer(
    val followupOffer: FollowupOffer,
    val productOffering: SubscriptionViewModel.ProductOffering,
    val subscriptionActivityShowTime: Long,
) : SubscriptionAction
