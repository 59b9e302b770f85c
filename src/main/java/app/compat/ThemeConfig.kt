package app.compat

import android.content.Context
import android.content.ContextWrapper
import android.view.SoundEffectConstants
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.activity.AppActivity
import app.ui.providers.HapticPerformer

/**
 * Window facts the screens need: whether the activity draws edge to edge (behind the navigation
 * bar, so bottom content needs its inset), and the click sound of a text action.
 */
class ThemeConfig(private val context: Context, private val view: View) {

    fun isEdgeToEdge(): Boolean {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is AppActivity) return current.isEdgeToEdge()
            current = current.baseContext
        }
        return false
    }

    fun needsNavigationInset(): Boolean = isEdgeToEdge()

    fun performClick() {
        view.playSoundEffect(SoundEffectConstants.CLICK)
    }
}

/** Provided by WorkoutTheme. */
val LocalTheme = staticCompositionLocalOf<ThemeConfig> { missingLocalError("LocalTheme") }

val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig> = LocalTheme

/** The app's haptics, which respect the vibration setting (provided by WorkoutTheme). */
val LocalAppHaptics: ProvidableCompositionLocal<HapticPerformer> = LocalHapticPerformer

val LocalAppHapticFeedback: ProvidableCompositionLocal<HapticPerformer> = LocalHapticPerformer
