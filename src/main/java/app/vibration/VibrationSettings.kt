package app.vibration

import kotlinx.coroutines.launch

/** Whether the user allows vibration (the settings screen's vibration switch). */
interface VibrationSettings {
    fun isVibrationEnabled(): Boolean
}

/**
 * The vibration switch from the settings DataStore. The latest value is kept as it is emitted, so
 * a haptic never waits on the store; until the first value it reads as on (the default).
 */
class SettingsVibrationSettings(
    settingsController: app.settings.proto.SettingsController,
    scope: kotlinx.coroutines.CoroutineScope
) : VibrationSettings {
    @Volatile
    private var enabled = true

    init {
        scope.launch { settingsController.settingsFlow.collect { enabled = it.vibrationEnabled } }
    }

    override fun isVibrationEnabled(): Boolean = enabled
}
