/*
 * Holds one complete palette as immutable values, with one named color for each UI role and a flag
 * that tells light from dark. The companion carries the two text base colors that both palettes
 * reuse.
 */
package app.compat

import androidx.compose.ui.graphics.Color

/**
 * As a data class it gets value equality and copy(), so two palettes can be compared and one field
 * can be varied without restating the rest.
 */
data class AppColors(
    val isLight: Boolean, // True if Light theme, False if Dark
    val surfaceHigh: Color,
    val surface: Color,
    val surfaceLow: Color,
    val surfacePage: Color,
    val onSurface: Color,
    val onSurfaceSecondary: Color,
    val onSurfaceInactive: Color,
    val accentGreen: Color,
    val accentGreenSecondary: Color,
    val accentBlue: Color,
    val accentBlueSecondary: Color,
    val settingsElement: Color,
    val preset: Color,
    val workText: Color,
    val workActive: Color,
    val workInactive: Color,
    val workNext: Color,
    val restText: Color,
    val restActive: Color,
    val restInactive: Color,
    val restNext: Color,
    val separator: Color,
    val noteSeparator: Color,
    val pickerOverlay: Color,
    val buttonBackground: Color,
    val buttonText: Color,
    val buttonRipple: Color,
    val inputOutline: Color,
    val inputHint: Color,
    val tagBackground: Color,
    val sheetInfoContainer: Color,
    val calendarTodayBackground: Color,
    val calendarTodayDisabled: Color,
    val featuredControls: Color,
    val pausedOverlay: Color,
    val ripple: Color,
    val error: Color,
    val stroke: Color,
    val timerPhaseTipBackground: Color,
    val batteryOptimizationBackground: Color,
    val batteryOptimizationText: Color,
    val importedTrainingUsagesText: Color,
    val importedTrainingUsagesBackground: Color
) {
    /**
     * The companion lets rememberAppColors be called as AppColors.rememberAppColors. In both
     * palettes onSurface and buttonBackground take the same base, and buttonText takes the other
     * one.
     */
    companion object {
        // Text color on light surfaces and on dark surfaces
        val baseLight = Color(0xFF171717)
        val baseDark = Color(0xFFE6E6E6)
    }
}
