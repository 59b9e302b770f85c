package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.compat.CompatUtils
import app.di.ComposeEntryPoint
import app.ui6.ThemeSource
import app.ui6.ThemeSourceImpl
import screen.ScreenConfig

/** The app's theme source from the injected graph; previews follow the system night mode. */
@Composable
fun rememberThemeSource(): ThemeSource {
    val isSystemDark = isSystemInDarkTheme()
    if (LocalInspectionMode.current) {
        return remember(isSystemDark) { ThemeSourceImpl(isSystemDark) }
    }
    val context = LocalContext.current
    return remember(context) { CompatUtils.getEntryPoint(context, ComposeEntryPoint::class.java).themeSource() }
}

/** The window size class, following configuration changes. */
@Composable
fun rememberWindowSize(): ScreenConfig = CompatUtils.rememberWindowSize()

/** Tablets: a smallest width of 600dp and up. */
fun ScreenConfig.isLargeScreen(): Boolean = CompatUtils.isBoldWeight(this)
