/*
 * Hosts the timer screen in Compose and turns the view model's commands and routes into Android
 * actions. Commands open bottom-sheet pickers, each tied to its own request key. The listeners
 * registered in onReady receive the chosen value under that same key and write it into the view
 * model's input state. Routes launch the activity-result contract, open preset creation, show the
 * subscription flow or start the fullscreen activity.
 */
package app.timer.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import app.ui.extensions.setResultListener as setFragmentResultListener
import androidx.fragment.app.viewModels
import app.base.Command
import app.base.Route
import app.compat.WorkoutTheme
import app.di.Actions
import app.navigation2.AppNavigator
import app.picker.IntPickerSheet
import app.picker.PickerTypeSheet
import app.settings4.TimerResultContract
import app.timer.screen.TimerScreen
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode

internal class TimerFragment : HiltBaseFragment(0) {

    internal companion object {
        /**
         * Each key pairs one picker sheet with one listener in onReady, so the three must stay
         * distinct or a result would land in the wrong field.
         */
        private const val SETS_REQUEST_KEY = "com.zenrolio.interval.timer.feature.timer.REQUEST_SETS"
        private const val WORK_REQUEST_KEY = "com.zenrolio.interval.timer.feature.timer.REQUEST_WORK"
        private const val REST_REQUEST_KEY = "com.zenrolio.interval.timer.feature.timer.REQUEST_REST"
    }

    /**
     * PickerResultListener reaches this through the fragment it is given, so picker results update
     * this fragment's view model.
     */
    override val uiModel: TimerViewModel by viewModels()

    /**
     * Every activity result, whatever its content, just triggers onSubscriptionResult.
     * onSubscriptionResult.
     */
    private val resultLauncher = registerForActivityResult<Unit, Boolean>(TimerResultContract()) {
        uiModel.onSubscriptionResult()
    }

    /**
     * The numbers pick the branch in PickerResultListener: 0 for sets, 1 for work, and 2 falls
     * into its else branch, which handles rest.
     */
    override fun onReady() {
        setFragmentResultListener(SETS_REQUEST_KEY, PickerResultListener(this, 0))
        setFragmentResultListener(WORK_REQUEST_KEY, PickerResultListener(this, 1))
        setFragmentResultListener(REST_REQUEST_KEY, PickerResultListener(this, 2))
    }

    override fun onHandleCommand(command: Command) {
        super.onHandleCommand(command)
        when (command) {
            is ShowSetsPicker -> {
                // The sheet is shown on the child fragment manager under SETS_REQUEST_KEY, so the
                // chosen Int reaches the request-0 listener, which replaces sets.
                IntPickerSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = SETS_REQUEST_KEY,
                    initialValue = command.initialValue,
                )
            }

            is ShowWorkPicker -> {
                // Wrapping the duration as a PickerType tells the shared duration sheet which
                // value it edits; the listener reads the result back as whole seconds.
                val parameters = PickerType.Work(
                    initialDuration = command.initialDuration,
                )

                PickerTypeSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = WORK_REQUEST_KEY,
                    type = parameters,
                )
            }

            is ShowRestPicker -> {
                // Same flow as the work picker, but the result under REST_REQUEST_KEY replaces
                // restDuration.
                val parameters = PickerType.Rest(
                    initialDuration = command.initialDuration,
                )

                PickerTypeSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = REST_REQUEST_KEY,
                    type = parameters,
                )
            }
        }
    }

    override fun onRoute(route: Route) {
        super.onRoute(route)

        when (route) {
            is LaunchActivityResult -> {
                // The outcome is handled by the callback passed to registerForActivityResult
                // above.
                resultLauncher.launch(Unit)
            }

            is CreatePreset -> {
                (navigator as AppNavigator).rootNavController.get().navigate(
                    Actions.createPresetEditScreen(
                        screenMode = ScreenMode.CREATE,
                        previousScreen = "mainScreen",
                        presetValue = DomainPreset.Stub
                    )
                )
            }

            is Subscription -> {
                (navigator as AppNavigator).inAppController.showSubscription(requireActivity(), route.placement.value)
            }

            is TimerStarted -> {
                // Starts FullscreenActivity from this fragment's context; no result is expected
                // back.
                startActivity(Intent(requireContext(), FullscreenActivity::class.java))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The view is built in code rather than inflated, so the inflater and container go unused.
        setContent { WorkoutTheme { TimerScreen(null) } }
    }
}
