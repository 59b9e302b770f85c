/*
 * Banner state for a limited preset, carrying campaign and banner text.
 */
package preset.edit.state

import app.flags.SalesCampaign
import app.text.UiText

data class Limited(
    override val salesCampaign: SalesCampaign,
    override val bannerText: UiText,
) : BannerState
