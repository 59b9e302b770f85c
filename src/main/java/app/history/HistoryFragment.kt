/*
 * Hosts the history screen: it renders HistoryUi.HistoryScreen for the HistoryViewModel, turns the
 * model's commands into scrolling, a month picker or a workout options sheet, and turns its routes
 * into navigation, the subscription screen or an activity-result launch. Bottom-sheet results come
 * back through HistoryResultListener instances registered in onReady, which call handleMonthPicked
 * or the view model. Both the command and route handlers let the base class act first, then match
 * the concrete type, and other types get nothing more here.
 */
package app.history

import actions.ScrollHistoryToBottom
import app.history.ScrollToTop
import historyui.HistoryUi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.util.createComposeView as composeView
import app.util2.setChildFragmentResultListener
import androidx.lifecycle.viewModelScope
import app.base.Command
import app.base.Route
import app.di.Actions as Destinations
import app.history.navigation.HistoryNavigator
import app.settings4.TimerResultContract
import app.timer.feature.LaunchActivityResult as ResultLaunchRoute
import app.timer.feature.HiltBaseFragment
import app.ui.util2.resolveText
import app.ui5.UnlimitedCount as ProItem
import com.zenrolio.interval.timer.commons.ui.bottomsheet.MonthPickerBottomSheet
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import java.io.Serializable
import java.time.YearMonth
import kotlinx.coroutines.launch
import com.zenrolio.interval.timer.R

class HistoryFragment : HiltBaseFragment(2) {

    override val uiModel: HistoryViewModel by viewModels()

    /**
     * Launched on a ResultLaunchRoute; whatever Boolean the contract returns, the callback asks
     * the model to show the subscription screen.
     */
    private val resultLauncher = registerForActivityResult<Unit, Boolean>(TimerResultContract()) {
        uiModel.showSubscriptionScreen()
    }

    override fun onReady() {
        // Listener kind 0 sends month-picker results to handleMonthPicked, and kind 1 sends
        // options-sheet results to the button handler. The options key is the same request key
        // passed to PresetOptionsBottomSheet.show below, which is what links that sheet to this
        // listener.
        setChildFragmentResultListener(
            "com.zenrolio.interval.timer.feature.history.REQUEST_PICK_MONTH",
            HistoryResultListener(this, 0)
        )
        setChildFragmentResultListener(
            "com.zenrolio.interval.timer.feature.history.KEY_REQUEST_OPTIONS",
            HistoryResultListener(this, 1)
        )
    }

    override fun onHandleCommand(command: Command) {
        super.onHandleCommand(command)
        if (command is ScrollToTop) {
            // When the model is ready, today is selected and the list scrolls to the selection;
            // otherwise it only scrolls to today's month and leaves the selection unchanged.
            if (this.uiModel.isReady) {
                this.uiModel.selectDate(this.uiModel.today())
                this.uiModel.sendCommand(ScrollToSelectedDate)
            } else {
                this.uiModel.sendCommand(ScrollToMonth(this.uiModel.todayMonth()))
            }
        } else if (command is ScrollHistoryToBottom) {
            val model = this.uiModel
            val callback = command.callback
            // Launched in the view model's scope, so the scroll is tied to the model's lifetime
            // rather than this view's; the command's callback is passed through to scrollToBottom.
            model.viewModelScope.launch {
                model.scrollToBottom(callback)
            }
        } else if (command is ShowMonthPicker) {
            MonthPickerBottomSheet.Companion.show(childFragmentManager, MonthPickerBottomSheet.Config(command.initialYearMonth, command.minYear, command.maxYear))
        } else if (command is ShowWorkoutOptions) {
            val subscriptionId = command.item.id
            val title = command.item.name.resolveText(requireContext())
            val subtitle = command.item.timeText
            val saved = command.item.bookmarkVisible
            val list = mutableListOf<PresetOptionsBottomSheet.Config.Button>()
            list.add(PresetOptionsBottomSheet.Config.Button("com.zenrolio.interval.timer.feature.history.KEY_START_ID", R.drawable.ic_button_play_bottom, getString(R.string.common_start), (command.item.freeAttemptState as? ProItem) != null))
            // Save appears only for items that are neither bookmarked nor featured, and Share only
            // for non-featured items. A featured item therefore gets just Start and Remove, while
            // an unbookmarked ordinary item gets all four buttons.
            if (!command.item.bookmarkVisible && !command.item.isFeatured) {
                list.add(PresetOptionsBottomSheet.Config.Button("com.zenrolio.interval.timer.feature.history.KEY_SAVE_ID", R.drawable.ic_button_save_bottom, getString(R.string.common_save_workout)))
            }
            if (!command.item.isFeatured) {
                list.add(PresetOptionsBottomSheet.Config.Button("com.zenrolio.interval.timer.feature.history.KEY_SHARE_ID", R.drawable.ic_button_share_bottom, getString(R.string.common_share)))
            }
            list.add(PresetOptionsBottomSheet.Config.Button("com.zenrolio.interval.timer.feature.history.KEY_REMOVE_ID", R.drawable.ic_button_history_remove_bottom, getString(R.string.common_remove)))
            // The title is resolved with the fragment's context, and list.toList() hands the sheet
            // a read-only copy of the buttons; the listener reads the chosen button under the same
            // KEY_RESULT_OPTIONS name passed here.
            PresetOptionsBottomSheet.Companion.show(childFragmentManager, "com.zenrolio.interval.timer.feature.history.KEY_REQUEST_OPTIONS", "com.zenrolio.interval.timer.feature.history.KEY_RESULT_OPTIONS", PresetOptionsBottomSheet.Config(subscriptionId, PresetOptionsBottomSheet.Config.TimeInfo(title, subtitle, saved), list.toList()))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            HistoryUi.HistoryScreen(uiModel)
        }

    override fun onRoute(route: Route) {
        super.onRoute(route)
        if (route is ResultLaunchRoute) {
            this.resultLauncher.launch(Unit)
        } else if (route is WorkoutRoute) {
            // Each navigation branch casts navigator to HistoryNavigator, so any other navigator
            // type throws ClassCastException; the nav controller is fetched from its provider on
            // every route.
            val historyNavigator = this.navigator as HistoryNavigator
            historyNavigator.navControllerProvider.get().navigate(Destinations.createWorkoutAction(route.workout))
        } else if (route is IndexRoute) {
            val historyNavigator = this.navigator as HistoryNavigator
            historyNavigator.navControllerProvider.get().navigate(Destinations.createIndexAction(route.index))
        } else if (route is WorkoutNoteRoute) {
            val historyNavigator = this.navigator as HistoryNavigator
            historyNavigator.navControllerProvider.get().navigate(Destinations.createWorkoutNoteAction(route.workout))
        } else if (route is SubscriptionRoute) {
            val historyNavigator = this.navigator as HistoryNavigator
            historyNavigator.inAppController.showSubscription(requireActivity(), route.placement.value)
        }
    }

    companion object {
        @JvmStatic
        fun handleMonthPicked(fragment: HistoryFragment, requestKey: String, bundle: Bundle) {
            val model = fragment.uiModel
            // API 33 and up uses the typed getSerializable, and older versions use the deprecated
            // untyped call with a safe cast, so on both paths a missing or non-YearMonth value
            // becomes null and triggers the exception below.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("com.zenrolio.interval.timer.commons.ui.KEY_DATA", YearMonth::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("com.zenrolio.interval.timer.commons.ui.KEY_DATA") as? YearMonth
            }
            if (serializable == null) {
                throw IllegalStateException("Bundle does not contain a serializable value with the key: com.zenrolio.interval.timer.commons.ui.KEY_DATA.")
            }
            val month = serializable as YearMonth
            model.analytics.requestData("HistoryMonthBottomSheetDone") {}
            model.viewModelScope.launch {
                model.selectMonth(month)
            }
        }
    }
}
