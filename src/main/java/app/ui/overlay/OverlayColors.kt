package app.ui.overlay

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.compat.missingLocalError

/** An opaque overlay colour and a translucent tint over it, provided by WorkoutTheme. */
data class OverlayColors(val background: Color, val tint: Color)

val LocalOverlayColors = staticCompositionLocalOf<OverlayColors> { missingLocalError("LocalOverlayColors") }
