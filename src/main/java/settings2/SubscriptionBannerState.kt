package settings2

/**
 * The settings screen's subscription banner: a sales campaign (SalesCampaignVisible) or hidden.
 */
sealed interface SubscriptionBannerState

data object SubscriptionBannerHidden : SubscriptionBannerState
