/*
 * Holds the styling of the campaign-style discount banner that SubscriptionTypeFactory copies into
 * DiscountBlockConfig.Advanced; toString prints every field under the label Advanced.
 */
package subscription.offer

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class AdvancedDiscountBlock(
    @DrawableRes val campaignImageResId: Int,
    val campaignImageAlpha: Float = 1.0f,
    val campaignText: CharSequence?,
    @ColorInt val expiryTextColor: Int,
    @ColorInt val expiryBackgroundColor: Int,
) : DiscountBlock {

    override fun toString(): String =
        "Advanced(campaignImageResId=$campaignImageResId, campaignImageAlpha=$campaignImageAlpha, " +
            "campaignText=$campaignText, expiryTextColor=$expiryTextColor, " +
            "expiryBackgroundColor=$expiryBackgroundColor)"
}
