package app.debug.settings

import androidx.activity.ComponentActivity
import app.theme.ThemeListener
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.feature.debug.DebugMenuActivity

internal class DebugMenuThemeListener(private val activity: DebugMenuActivity) : ThemeListener {
    /**
     * The it argument is unused, so calling this for another activity still themes only the stored
     * one.
     */
    override fun applyTheme(it: ComponentActivity) {
        // The theme is set on the debug menu activity this listener was created for.
        activity.setTheme(R.style.Theme_DebugMenu)
    }
}
