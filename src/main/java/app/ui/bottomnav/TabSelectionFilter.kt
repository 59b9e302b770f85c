package app.ui.bottomnav

import app.badge.UiState
import app.main.tabs.BottomNavigationItem
import kotlinx.coroutines.flow.FlowCollector

class TabSelectionFilter(
    private val flow: FlowCollector<Boolean?>,
    private val item: BottomNavigationItem
) : FlowCollector<UiState> {

    /**
     * Only WORKOUTS (the presets tab) and SETTINGS have badge flags. Other items emit null, which the indicator's
     * collector filters out.
     */
    override suspend fun emit(value: UiState) {
        val action = when (item) {
            BottomNavigationItem.WORKOUTS -> value.presetsBadgeVisible
            BottomNavigationItem.SETTINGS -> value.settingsBadgeVisible
            else -> null
        }
        flow.emit(action)
    }
}
