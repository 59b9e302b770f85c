package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the paywall shows and how: the subscription screen type, where it was opened from
 * (placement), the offerings to buy from, and the look (theme, dark) and feedback (vibration,
 * sound) it uses. Handed to SubscriptionActivity as the "KEY_CONFIG" extra.
 */
@Parcelize
data class SubscriptionConfig(
    val type: SubscriptionType,
    val placement: String,
    val theme: Int,
    val darkTheme: Boolean,
    val vibrationEnabled: Boolean,
    val soundEnabled: Boolean,
    val offering: String?,
    val discountOffering: String?,
    val source: String?,
    val subscriptionType: String,
    val upsellClickSource: String?,
) : Parcelable {

    /** The screen type also carries the products and promotions shown. */
    val options: SubscriptionType get() = type

    fun withPlacement(placement: String): SubscriptionConfig = copy(placement = placement)

    class Builder(private val placement: String, private val type: SubscriptionType) {
        var theme: Int = 0
        var isDarkTheme: Boolean = false
        var vibrationEnabled: Boolean = true
        var soundEnabled: Boolean = true
        var offering: String? = null
        var discountOffering: String? = null
        var source: String? = null
        var subscriptionType: String = ANALYTICS_TYPE_BASE
        var upsellClickSource: String? = null

        /** Feedback on, no offering, the base analytics type. */
        fun setDefaults(): Builder = apply {
            vibrationEnabled = true
            soundEnabled = true
            subscriptionType = ANALYTICS_TYPE_BASE
        }

        fun setOfferingIdentifier(identifier: String): Builder = apply { offering = identifier }

        fun setDiscountOfferingIdentifier(identifier: String): Builder = apply { discountOffering = identifier }

        /** The screen keeps the activity's own theme (no theme override). */
        fun enableDefaultStyle(): Builder = apply { theme = 0 }

        fun build(): SubscriptionConfig = SubscriptionConfig(
            type = type,
            placement = placement,
            theme = theme,
            darkTheme = isDarkTheme,
            vibrationEnabled = vibrationEnabled,
            soundEnabled = soundEnabled,
            offering = offering,
            discountOffering = discountOffering,
            source = source,
            subscriptionType = subscriptionType,
            upsellClickSource = upsellClickSource,
        )
    }

    companion object {
        const val ANALYTICS_TYPE_BASE = "base_subscription"
    }
}
