package app.ui.common

import androidx.compose.foundation.Indication
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.dp
import app.compat.LocalHapticPerformer
import app.compat.rippleWithAlpha
import app.theme.rememberThemeSource
import app.ui.providers.HapticPerformer
import app.ui6.ThemeSource

/** The app's haptics: vibrate only while the user allows it (provided by WorkoutTheme). */
val LocalAppHaptics: ProvidableCompositionLocal<HapticPerformer> = LocalHapticPerformer

/** Shape of the app's wide text buttons. */
val TextButtonShape = RoundedCornerShape(12.dp)

@Composable
fun rippleIndication(alpha: Float): Indication = rippleWithAlpha(alpha)

@Composable
fun currentTheme(): ThemeSource = rememberThemeSource()

@Composable
fun isDarkTheme(theme: ThemeSource): Boolean = app.compat.isDarkTheme(theme)
