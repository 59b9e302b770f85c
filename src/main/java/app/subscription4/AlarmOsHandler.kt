package app.subscription4

import app.flags.SalesCampaign
import app.flags.SalesController
import app.promo2.PromoScheduler

/**
 * The sales controller ServiceFactory builds (entry 7): the Black Friday sale while PromoScheduler's
 * sale period runs and may be shown, else none.
 */
class AlarmOsHandler : SalesController {
    override val salesCampaign: SalesCampaign
        get() = if (PromoScheduler.canShowPromo) SalesCampaign.BLACK_FRIDAY else SalesCampaign.NONE

    fun currentCampaign(): SalesCampaign = salesCampaign
}
