package app.inhouse

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The in-house subscription banner: its icon kind, icon drawable, colour and text. */
data class SubscriptionBannerConfiguration(
    val icon: SubscriptionBannerIcon,
    @DrawableRes val iconId: Int,
    @ColorRes val colorId: Int,
    @StringRes val textId: Int,
)

enum class SubscriptionBannerIcon {
    STAR,
}
