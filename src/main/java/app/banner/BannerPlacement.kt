package app.banner

/**
 * Where a sales / PRO banner is shown; the banner's analytics event is chosen by this placement and
 * the sales campaign (UiHelpersKt.salesCampaignBanner's table has these six rows, in this order).
 */
enum class BannerPlacement {
    MAIN,
    CONSTRUCTOR,
    WORKOUTS,
    HISTORY,
    SETTINGS,
    SHARE_LIMIT,
}
