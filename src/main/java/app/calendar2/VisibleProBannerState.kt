/*
 * Pro banner state that is shown, carrying the sales campaign it presents.
 */
package app.calendar2

import app.flags.SalesCampaign

data class VisibleProBannerState(val salesCampaign: SalesCampaign) : ProBannerState
