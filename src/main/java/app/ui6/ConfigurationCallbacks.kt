/*
 * Listens for configuration changes and recomputes the dark flag only while the holder's theme
 * follows the system setting.
 */
package app.ui6

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ConfigurationCallbacks(
    val holder: ThemeStateHolder,
) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (holder.themeState.value is SystemTheme) {
            // Reads the holder context's current configuration rather than newConfig; the masked
            // uiMode equals UI_MODE_NIGHT_YES only in night mode.
            val isDark =
                holder.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK ==
                    Configuration.UI_MODE_NIGHT_YES
            holder.themeState.value = SystemTheme(isDark)
        }
    }

    override fun onLowMemory() {}
}
