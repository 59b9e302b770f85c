package settings2

import app.flags.SalesCampaign

/**
 * Banner state that shows a sales campaign.
 *
 * @param salesCampaign The [SalesCampaign] to be presented to the user.
 */
data class SalesCampaignVisible(
    val salesCampaign: SalesCampaign,
) : SubscriptionBannerState {
    /**
     * Prints as "Visible(...)" rather than using the class name.
     */
    override fun toString(): String = "Visible(salesCampaign=$salesCampaign)"
}
