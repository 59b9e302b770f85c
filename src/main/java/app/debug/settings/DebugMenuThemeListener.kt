package app.debug.settings

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener as ThemeListener
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.feature.debug.DebugMenuActivity

internal class DebugMenuThemeListener(private val activity: DebugMenuActivity) : ThemeListener {
    /**
     * The it argument is unused, so calling this for another activity still themes only the stored
     * one.
     */
    override fun onContextAvailable(it: Context) {
        // The theme is set on the debug menu activity this listener was created for.
        activity.setTheme(R.style.Theme_DebugMenu)
    }
}
