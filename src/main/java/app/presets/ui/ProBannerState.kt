package app.presets.ui

/**
 * The presets list's pro banner: hidden, or shown for a sales campaign (VisibleSalesCampaign).
 */
sealed interface ProBannerState {
    data object Hidden : ProBannerState
}
