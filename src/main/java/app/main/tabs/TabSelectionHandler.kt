/*
 * Routes a bottom-navigation click to one of three behaviours, picked by the tabIndex fixed when
 * the handler is built. Index 0 stores the item in the fragment's selected-item state. Index 1
 * hands the item to the navigation controller and logs an analytics event per item. Any other
 * index turns the item into a view-model command. In the first two modes, picking WORKOUTS also
 * launches a settings update, and the two modes pass a different third argument.
 */
package app.main.tabs

import actions.SelectHistory
import actions.SelectSettings
import actions.SelectTimer
import actions.SelectWorkouts
import androidx.lifecycle.viewModelScope
import app.settings.update.SettingsUpdateAction
import com.zenrolio.interval.timer.feature.main.fragment.TabsFragment
import app.analytics2.logEvent
import kotlinx.coroutines.launch

internal class TabSelectionHandler(
    private val tabsFragment: TabsFragment,
    private val tabIndex: Int,
) : (BottomNavigationItem) -> Unit {

    override fun invoke(item: BottomNavigationItem) {
        when (tabIndex) {
            0 -> {
                tabsFragment.selectedItemState.value = item
                // Branches on the state value just written rather than on item, so only WORKOUTS
                // does extra work here.
                when (tabsFragment.selectedItemState.value) {
                    BottomNavigationItem.TIMER -> Unit
                    BottomNavigationItem.WORKOUTS -> {
                        val viewModel = tabsFragment.viewModel
                        // The update runs in a coroutine tied to viewModelScope, so invoke returns
                        // at once and the update is cancelled if the view model is cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.settingsController.updateSettings(SettingsUpdateAction(2, null, 9))
                        }
                    }

                    BottomNavigationItem.HISTORY -> Unit
                    BottomNavigationItem.SETTINGS -> Unit
                }
            }

            1 -> {
                // The selection is forwarded before the event is logged, so logging never delays
                // the tab switch.
                tabsFragment.bottomNavigationController.selectItem(item)
                when (item) {
                    BottomNavigationItem.TIMER -> tabsFragment.viewModel.analytics.logEvent("TimerTabClick")
                    BottomNavigationItem.WORKOUTS -> {
                        val viewModel = tabsFragment.viewModel
                        viewModel.analytics.logEvent("PresetsTabClick")
                        viewModel.viewModelScope.launch {
                            viewModel.settingsController.updateSettings(SettingsUpdateAction(2, null, 8))
                        }
                    }

                    BottomNavigationItem.HISTORY -> tabsFragment.viewModel.analytics.logEvent("HistoryTabClick")
                    BottomNavigationItem.SETTINGS -> tabsFragment.viewModel.analytics.logEvent("SettingsTabClick")
                }
            }

            else -> when (item) {
                BottomNavigationItem.TIMER -> tabsFragment.viewModel.sendCommand(SelectTimer)
                BottomNavigationItem.WORKOUTS -> tabsFragment.viewModel.sendCommand(SelectWorkouts)
                BottomNavigationItem.HISTORY -> tabsFragment.viewModel.sendCommand(SelectHistory)
                BottomNavigationItem.SETTINGS -> tabsFragment.viewModel.sendCommand(SelectSettings)
            }
        }
    }
}
