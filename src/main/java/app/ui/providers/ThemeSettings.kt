package app.ui.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.settings.UserColors
import kotlinx.coroutines.flow.map

/** The user's colour choice for work and rest, read by WorkoutTheme. */
interface ThemeSettings {
    @Composable
    fun colorTheme(): UserColors
}

/** Previews use the default colours. */
object PreviewThemeSettings : ThemeSettings {
    @Composable
    override fun colorTheme(): UserColors = UserColors.defaultColors
}

/** The colours stored in the settings DataStore, followed as they change. */
class SettingsThemeSettings(private val settingsController: app.settings.proto.SettingsController) : ThemeSettings {
    private val colors = settingsController.settingsFlow.map { it.colors }

    @Composable
    override fun colorTheme(): UserColors = colors.collectAsState(initial = UserColors.defaultColors).value
}
