/*
 * Banner state for a locked preset, which turns on pro overlays.
 */
package preset.edit.state

import app.flags.SalesCampaign
import app.text.UiText

data class Locked(
    override val salesCampaign: SalesCampaign,
    override val bannerText: UiText,
) : BannerState
