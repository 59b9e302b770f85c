/*
 * Hosts the tab screen. Commands from the view model switch the tab after first returning the
 * navigator to the timer. Tab setup and restore are delegated to the injected
 * BottomNavigationController, using the child fragment manager. The selected tab is saved under
 * the key the controller reads back.
 */
package com.zenrolio.interval.timer.feature.main.fragment

import actions.HistoryCommand
import actions.SettingsCommand
import actions.WorkoutsCommand
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.timer.feature.HiltBaseFragment
import com.zenrolio.interval.timer.R
import app.base.Command
import javax.inject.Inject
import app.main.tabs.BackToTimerNavigator
import app.main.tabs.BottomNavigationItem
import app.main.tabs.TabSelectionHandler
import app.main.tabs.TimerViewModel

internal class TabsFragment : HiltBaseFragment(3) {

    val viewModel: TimerViewModel by viewModels()
    override val uiModel: TimerViewModel get() = viewModel

    @Inject
    lateinit var bottomNavigationController: BottomNavigationController

    /**
     * Compose state starting at the controller's default, so the first composition matches the
     * initial tab.
     */
    val selectedItemState: MutableState<BottomNavigationItem> =
        mutableStateOf(BottomNavigationController.DEFAULT_ITEM)

    override fun handleCommand(command: Command) {
        // The base handling runs for every command before tab switching.
        super.handleCommand(command)
        // Each tab command casts navigator to BackToTimerNavigator, which throws
        // ClassCastException if the navigator is another type.
        when (command) {
            is HistoryCommand -> {
                (navigator as BackToTimerNavigator).returnToTimer()
                bottomNavigationController.selectItem(BottomNavigationItem.HISTORY)
                return
            }
            is WorkoutsCommand -> {
                (navigator as BackToTimerNavigator).returnToTimer()
                bottomNavigationController.selectItem(BottomNavigationItem.WORKOUTS)
                return
            }
            is SettingsCommand -> {
                (navigator as BackToTimerNavigator).returnToTimer()
                bottomNavigationController.selectItem(BottomNavigationItem.SETTINGS)
            }
        }
    }

    public override fun setupViews() {
        (requireView().findViewById<View>(R.id.compose_container) as ComposeView).setContent {
            TabsContent(this)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // This must run before any selectItem call, since it supplies the fragment manager and the
        // listener that the controller's lateinit fields need.
        bottomNavigationController.setUp(savedInstanceState, childFragmentManager, TabSelectionHandler(this, 0))
    }

    override fun saveState(state: Bundle) {
        super.saveState(state)
        // The key must match the one read in BottomNavigationController.setUp. Otherwise
        // recreation falls back to the current selection instead of the saved tab.
        state.putSerializable(
            "com.zenrolio.interval.timer.feature.main.KEY_SELECTED_ITEM",
            bottomNavigationController.selectedItem
        )
    }
}
