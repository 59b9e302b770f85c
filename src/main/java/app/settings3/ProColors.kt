package app.settings3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * ProBannerContent reads lockedOverlayBackground from this class through LocalProColors.
 */
data class ProColors(val bannerBackground: Color, val bannerText: Color, val bannerButtonBackground: Color, val tagBackground: Color, val tagDivider: Color, val lockedOverlayBackground: Color, val actionButtonBackground: List<Color>) {
    companion object
}

/** The pro colours of the current theme; the theme provides them. */
val LocalProColors = staticCompositionLocalOf<ProColors> { error("LocalProColors is not provided") }
