/*
 * Access state that carries a sales campaign and banner text, printed under a Limited label.
 */
package ui.preset

import app.flags.SalesCampaign
import app.text.UiText

data class LimitedPresetAccess(
    val salesCampaign: SalesCampaign,
    val bannerText   : UiText
) : PresetAccessState {
    override fun toString(): String = "Limited(salesCampaign=$salesCampaign, bannerText=$bannerText)"
}
