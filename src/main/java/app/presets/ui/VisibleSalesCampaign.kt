/*
 * Banner state that holds the sales campaign to show, and its toString prints it as Visible.
 */
package app.presets.ui

import app.flags.SalesCampaign

internal data class VisibleSalesCampaign(
    val salesCampaign: SalesCampaign,
) : ProBannerState {
    override fun toString(): String = "Visible(salesCampaign=$salesCampaign)"
}
