package preset.edit.state

import app.flags.SalesCampaign
import app.text.UiText

/**
 * Access to a preset's exercises: None (full access), Limited (free runs left) or Locked (pro only
 * after the first exercise). Shared by the preset preview and the preset editor.
 */
interface PresetAccessState {
    data object None : PresetAccessState
}

/**
 * Access states that show a banner with a sales campaign and a text.
 */
interface BannerState : PresetAccessState {
    val salesCampaign: SalesCampaign
    val bannerText: UiText
}
