package app.settings.update

import app.settings.Settings2

/**
 * Settings edits run by the main tabs (R8 merged them into one class). Kinds 8 (Workouts tab
 * clicked) and 9 (Workouts tab selected) hide the presets tab badge, as the user has now seen it.
 */
class SettingsUpdateAction(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Settings2) -> Settings2 {
    override suspend fun invoke(settings: Settings2): Settings2 = when (kind) {
        8, 9 -> settings.copy(uiState = settings.uiState.copy(presetsTabBadgeVisible = false))
        else -> settings
    }
}
