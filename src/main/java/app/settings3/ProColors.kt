package app.settings3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color as F_2

/**
 * ProBannerContent reads lockedOverlayBackground from this class through LocalProColors.
 */
data class ProColors(val bannerBackground: F_2, val bannerText: F_2, val bannerButtonBackground: F_2, val tagBackground: F_2, val tagDivider: F_2, val lockedOverlayBackground: F_2, val actionButtonBackground: List<F_2>) {
    companion object
}

/** The pro colours of the current theme; the theme provides them. */
val LocalProColors = staticCompositionLocalOf<ProColors> { error("LocalProColors is not provided") }
