package app.flags

/** Tells which sales campaign runs now (the names are the ones callers use). */
interface SalesController {
    val salesCampaign: SalesCampaign

    fun salesCampaign(): SalesCampaign = salesCampaign

    fun campaign(): SalesCampaign = salesCampaign

    fun getSale(): SalesCampaign = salesCampaign
}
