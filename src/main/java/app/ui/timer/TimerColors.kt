package app.ui.timer

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.compat.missingLocalError

/** Colours of the timer widgets, dark or light, provided by WorkoutTheme. */
data class TimerColors(
    val background: Color,
    val content: Color,
    val accent: Color,
    val accentBackground: Color,
    val accentText: Color,
    val inactive: Color,
    val gradient: List<Color>
) {
    companion object
}

val LocalTimerColors = staticCompositionLocalOf<TimerColors> { missingLocalError("LocalTimerColors") }
