/*
 * Wraps a placement name string in an inline value class, so placements are typed at compile time
 * yet held as plain strings at runtime. The companion lists the known placements. Since this is
 * not an enum, any other string can be wrapped as well, and equality compares the wrapped strings.
 */
package app.flags

@JvmInline
value class SubscriptionPlacement(
    val value: String,
) {
    companion object {
        val ONBOARDING = SubscriptionPlacement("onboarding")
        val SETTINGS_ITEM = SubscriptionPlacement("settingsItem")
        val COLORS = SubscriptionPlacement("colors")
        val SOUND = SubscriptionPlacement("sound")

        val PRO_WHATS_NEW = SubscriptionPlacement("proWhatsNew")
        val PROMO_PAYWALL = SubscriptionPlacement("promoPaywall")

        val MAIN_APP_BAR = SubscriptionPlacement("mainAppBar")
        val BANNER_CONSTRUCTOR = SubscriptionPlacement("bannerConstructor")
        val BANNER_WORKOUTS = SubscriptionPlacement("bannerWorkouts")
        val BANNER_HISTORY = SubscriptionPlacement("bannerHistory")

        /**
         * These two are the inputs that PlacementResolver2 swaps for the share-limit start button
         * placements below.
         */
        val START_CONSTRUCTOR = SubscriptionPlacement("startConstructor")
        val START_CONSTRUCTOR_FROM_BSH = SubscriptionPlacement("startConstructorFromBSh")

        val SHARE_LIMIT_BANNER = SubscriptionPlacement("shareLimitBanner")
        val SHARE_LIMIT_START_BUTTON = SubscriptionPlacement("shareLimitStartButton")
        val SHARE_LIMIT_START_BUTTON_FROM_BSH = SubscriptionPlacement("shareLimitStartButtonFromBSh")

        /**
         * The BF_ and NY_ sets each hold six banner placements with matching suffixes and distinct
         * strings, so the same spot can be reported separately for each set.
         */
        val BF_BANNER_MAIN = SubscriptionPlacement("bfBannerMain")
        val BF_BANNER_CONSTRUCTOR = SubscriptionPlacement("bfBannerConstructor")
        val BF_BANNER_WORKOUTS = SubscriptionPlacement("bfBannerWorkouts")
        val BF_BANNER_HISTORY = SubscriptionPlacement("bfBannerHistory")
        val BF_BANNER_SETTINGS = SubscriptionPlacement("bfBannerSettings")
        val BF_SHARE_LIMIT_BANNER = SubscriptionPlacement("bfShareLimitBanner")

        val NY_BANNER_MAIN = SubscriptionPlacement("nyBannerMain")
        val NY_BANNER_CONSTRUCTOR = SubscriptionPlacement("nyBannerConstructor")
        val NY_BANNER_WORKOUTS = SubscriptionPlacement("nyBannerWorkouts")
        val NY_BANNER_HISTORY = SubscriptionPlacement("nyBannerHistory")
        val NY_BANNER_SETTINGS = SubscriptionPlacement("nyBannerSettings")
        val NY_SHARE_LIMIT_BANNER = SubscriptionPlacement("nyShareLimitBanner")
    }
}
