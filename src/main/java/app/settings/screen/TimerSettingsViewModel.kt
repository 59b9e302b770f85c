package app.settings.screen

import app.settings.Settings2
import kotlinx.coroutines.flow.MutableStateFlow
import settings2.SettingsUiState
import settings2.UpsellViewModel

/**
 * The timer settings list: its state is rebuilt from every stored settings value
 * (FunctionReferenceAdapter kind 11), by the same rules as the settings screen's [UpsellViewModel].
 */
class TimerSettingsViewModel(private val upsell: UpsellViewModel) {
    val uiState = MutableStateFlow(upsell.uiState.value)

    fun createUiState(settings: Settings2): SettingsUiState = with(upsell) { settings.buildState() }
}
