package app.settings

import app.settings.proto.SettingsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The application-wide latest settings, shared in the application scope (null until read). */
class SettingsStore(
    scope: CoroutineScope,
    settingsController: SettingsController,
) {
    val settings: StateFlow<Settings2?> = settingsController.flow.stateIn(scope, SharingStarted.Eagerly, null)
}
