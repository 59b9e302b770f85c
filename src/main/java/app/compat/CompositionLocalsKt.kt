/*
 * Declares static composition locals for the work and rest roles, theme flag, theme source and
 * settings palette. The roles default to null, and the rest fail unless provided.
 */
package app.compat

import androidx.compose.runtime.staticCompositionLocalOf

import app.settings.ColorRole
import app.ui6.ThemeSource

val LocalWorkColor = staticCompositionLocalOf<ColorRole?> {
    null
}

val LocalRestColor = staticCompositionLocalOf<ColorRole?> {
    null
}

val LocalThemeState = staticCompositionLocalOf<Boolean> {
    missingLocalError("LocalThemeState")
}

val LocalThemeSource = staticCompositionLocalOf<ThemeSource> {
    missingLocalError("LocalThemeSource")
}

val LocalSettingsColors = staticCompositionLocalOf<AppColors> {
    missingLocalError("LocalSettingsColors")
}


/**
 * Returns Nothing because error() always throws IllegalStateException, so the call fits as the
 * default factory for a local of any type.
 */
fun missingLocalError(name: String): Nothing {
    error("CompositionLocal $name not present")
}
