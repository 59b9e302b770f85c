/*
 * Builds the app-wide theme for the workout screens by resolving the color theme and dark mode,
 * then exposing colors, text styling, ripple, and per-app services through composition locals
 * before rendering content inside MaterialTheme. WorkoutTheme runs the steps in order: settings,
 * theme source, darkness, colors, then one CompositionLocalProvider call that holds every provided
 * value. Services come from the dependency entry point reached through the Context, except when
 * LocalInspectionMode is true, where preview fakes are used instead. The three locals declared
 * here have no usable default and must be read below WorkoutTheme.
 */
@file:JvmName("WorkoutThemeKt")

package app.compat

import android.content.Context
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.em
import app.di.ComposeEntryPoint
import app.logging.EventLogger
import app.ui.overlay.LocalOverlayColors
import app.ui.overlay.OverlayColors
import app.ui.providers.DefaultSoundPlayer
import app.ui.providers.HapticPerformer
import app.ui.providers.PreviewEventLogger
import app.ui.providers.PreviewSoundPlayer
import app.ui.providers.PreviewThemeSettings
import app.ui.providers.PreviewVibrationSettings
import app.ui.providers.SoundPlayer
import app.ui.providers.ThemeSettings
import app.ui.timer.LocalTimerColors
import app.ui.timer.TimerColors
import app.vibration.VibrationSettings
import app.compat.CompatUtils.getEntryPoint
import app.theme.rememberThemeSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Applied to every text style under the theme by copying it into LocalTextStyle.
 */
private val letterSpacing = 0.01.em

/**
 * Puts glyphs at the top of the line height and trims the extra line spacing above the first line
 * and below the last line.
 */
private val lineHeightStyle: LineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Top,
    trim = LineHeightStyle.Trim.Both,
)

/**
 * The opt-in covers LocalRippleConfiguration, which material3 marks experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkoutTheme (
    content: @Composable () -> Unit
) {
    // Read here, in the caller's scope, so WorkoutThemeContent receives the same Context that the
    // locals were resolved with.
    val context = LocalContext.current
    val themeSettings = themeSettings()
    val themeSource = rememberThemeSource()
    val isDark = isDarkTheme(themeSource)
    val colors = AppColors.rememberAppColors(themeSettings.colorTheme(), isDark)

    // A null LocalRippleConfiguration turns off the ripple material3 components draw themselves,
    // leaving the ripple from LocalIndication in colors.ripple for foundation clickables;
    // LocalTextStyle is copied from the inherited style, so only spacing and line height change.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalThemeSource provides themeSource,
        LocalTimerColors provides TimerColors.themed(),
        LocalRippleConfiguration provides null,
        LocalIndication provides ripple(color = colors.ripple),
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = colors.accentBlue,
            backgroundColor = colors.accentBlue.copy(alpha = 0.1f),
        ),
        LocalTextStyle provides LocalTextStyle.current.copy(
            letterSpacing = letterSpacing,
            lineHeightStyle = lineHeightStyle,
        ),
        LocalEventLogger provides eventLogger(),
        LocalHapticPerformer provides hapticPerformer(),
        LocalSoundPlayer provides soundPlayer(),
        LocalOverlayColors provides
            if (isDark) {
                // Overlay colors follow the same isDark decision as AppColors, so overlays switch
                // together with the rest of the theme.
                OverlayColors(Color(0xFF2C2C2C), Color.White.copy(alpha = 0.1f))
            } else {
                OverlayColors(Color(0xFFE5E5E5), Color.Black.copy(alpha = 0.1f))
            },
        content = { WorkoutThemeContent(context, content) },
    )
}

// Previews get fakes instead of the injected dependencies.
@Composable
private fun themeSettings(): ThemeSettings =
    when (LocalInspectionMode.current) {
        true -> PreviewThemeSettings
        false -> getEntryPoint(LocalContext.current, ComposeEntryPoint::class.java).themeSettings()
    }

/**
 * Calls rememberThemeSource itself instead of reading LocalThemeSource, because it is evaluated as
 * a provider argument before LocalThemeSource is provided.
 */
@Composable
private fun TimerColors.Companion.themed(): TimerColors =
    if (isDarkTheme(rememberThemeSource())) {
        darkTimerColors()
    } else {
        lightTimerColors()
    }

/**
 * Fixed values for dark mode, with the base taken from AppColors.baseDark and a two-color list as
 * the last argument.
 */
@Composable
private fun darkTimerColors(): TimerColors =
    TimerColors(
        Color(0xFF2A353F),
        AppColors.baseDark,
        Color(0xFF3D9BF1),
        Color(0x266CB1F0),
        Color(0xFF3D9BF1),
        Color(0xFF383B3F),
        listOf(Color(0xFF3D90F1), Color(0xFF3DA6F1)),
    )

/**
 * The light counterpart of darkTimerColors, with the same argument order and AppColors.baseLight
 * as the base.
 */
@Composable
private fun lightTimerColors(): TimerColors =
    TimerColors(
        Color(0xFFCEE5F9),
        AppColors.baseLight,
        Color(0xFF007AEA),
        Color(0xFFD8ECFF),
        Color(0xFF0076E2),
        Color(0xFF8D9298),
        listOf(Color(0xFF176DEE), Color(0xFF0088EA)),
    )

@Composable
private fun eventLogger(): EventLogger =
    when (LocalInspectionMode.current) {
        true -> PreviewEventLogger
        false -> getEntryPoint(LocalContext.current, ComposeEntryPoint::class.java).eventLogger()
    }

/**
 * The result is not wrapped in remember, so each recomposition of WorkoutTheme builds it again
 * from the current haptic feedback and vibration settings.
 */
@Composable
private fun hapticPerformer(): HapticPerformer {
    val hapticFeedback = LocalHapticFeedback.current
    val vibrationSettings: VibrationSettings =
        when (LocalInspectionMode.current) {
            false -> getEntryPoint(LocalContext.current, ComposeEntryPoint::class.java).vibrationSettings()
            true -> PreviewVibrationSettings
        }
    return HapticPerformer(hapticFeedback, vibrationSettings)
}

@Composable
private fun soundPlayer(): SoundPlayer {
    // The Context and the coroutine scope are read before the branch, so these composable calls
    // run in the same order whether or not the code is in preview.
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    return when (LocalInspectionMode.current) {
        true -> PreviewSoundPlayer
        // remember has no keys, so the player keeps the first scope and Context for as long as
        // this call site stays in composition.
        false -> remember { DefaultSoundPlayer(scope, context) }
    }
}

/**
 * Static locals make every reader in the subtree recompose when the value changes; the default
 * lambda passes the local's name to missingLocalError rather than supplying a fallback instance.
 */
val LocalEventLogger = staticCompositionLocalOf<EventLogger> { missingLocalError("LocalEventLogger") }

val LocalHapticPerformer = staticCompositionLocalOf<HapticPerformer> { missingLocalError("LocalHapticPerformer") }

val LocalSoundPlayer = staticCompositionLocalOf<SoundPlayer> { missingLocalError("LocalSoundPlayer") }

/** The app's screens sit in a MaterialTheme, so material3 components find their defaults. */
@Composable
fun WorkoutThemeContent(context: Context, content: @Composable () -> Unit) {
    // ThemeConfig is remembered with context and view as keys, so it is rebuilt only when either
    // one changes.
    val view = LocalView.current
    CompositionLocalProvider(LocalTheme provides remember(context, view) { ThemeConfig(context, view) }) {
        MaterialTheme(content = content)
    }
}
