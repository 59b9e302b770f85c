/*
 * Keeps a Compose theme state in step with the stored theme preference and, for the system
 * setting, with the device's night mode. On construction it blocks once to read the first settings
 * value, falling back to Settings2.DEFAULT. It then registers ConfigurationCallbacks and collects
 * the settings flow in the application scope; ForwardingFlow and ForwardingCollector narrow that
 * flow to its theme field.
 */
package app.ui6

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.settings.Settings2
import app.settings.TimerConfig
import app.settings.proto.SettingsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

class ThemeStateHolder(val context: Context, applicationScope: CoroutineScope, val settingsController: SettingsController) : ThemeSource {

    /**
     * Written by the settings collector and by ConfigurationCallbacks; theme exposes the same
     * object as read-only State.
     */
    val themeState: MutableState<ThemeState>
    val theme: State<ThemeState>

    init {
        // Read the current settings synchronously, falling back to the defaults
        val initialTierItem = runBlocking { settingsController.settingsFlow.firstOrNull() } ?: Settings2.DEFAULT
        // Must be assigned before the callbacks are registered and the flow is launched, because
        // both of them write to themeState.
        themeState = mutableStateOf(resolveTheme(initialTierItem.theme))
        context.applicationContext.registerComponentCallbacks(ConfigurationCallbacks(this))
        ForwardingFlow(settingsController.settingsFlow)
            .onEach { preference ->
                themeState.value = resolveTheme(preference)
            }
            .launchIn(applicationScope)
        theme = themeState
    }

    fun resolveTheme(preference: TimerConfig): ThemeState {
        return when (preference) {
            TimerConfig.DARK -> DarkTheme
            TimerConfig.LIGHT -> LightTheme
            TimerConfig.SYSTEM -> {
                // Captures night mode at call time; later night-mode changes reach the state
                // through ConfigurationCallbacks, not through this method.
                val isDark = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                SystemTheme(isDark)
            }
        }
    }

    override fun getValue(): State<ThemeState> = theme

    /**
     * Wraps the settings flow so that each collector receives only the theme field of every
     * Settings2 value.
     */
    class ForwardingFlow(private val flow: Flow<Settings2>) : Flow<TimerConfig> {
        override suspend fun collect(collector: FlowCollector<TimerConfig>) {
            flow.collect(ForwardingCollector(collector))
        }
    }
}
