package app.di

import app.logging.EventLogger
import app.ui.providers.ThemeSettings
import app.ui6.ThemeSource
import app.vibration.VibrationSettings

/** What composables read from the application graph (through CompatUtils.getEntryPoint). */
interface ComposeEntryPoint {
    fun themeSettings(): ThemeSettings
    fun themeSource(): ThemeSource
    fun eventLogger(): EventLogger
    fun vibrationSettings(): VibrationSettings
}
