/*
 * Shows a workout's detail screen as a Compose view bound to WorkoutDetailViewModel and carries
 * out what that model asks for: routes go back, open the fullscreen timer or the subscription
 * screen, and the ShowOptions command opens an options bottom sheet. The sheet runs in the child
 * fragment manager under KEY_REQUEST_OPTIONS, and the listener set in onReady hands its string
 * result back to the model through onOptionsSelected. Closing the timer screen makes the model
 * refresh.
 */
package com.zenrolio.interval.timer.feature.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet.Config
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet.Config.TimeInfo
import dagger.hilt.android.AndroidEntryPoint
import app.workout.detail.Back
import app.workout.detail.LaunchPermission
import app.workout.detail.ShowOptions
import app.workout.detail.Subscription
import app.workout.detail.WorkoutDetailViewModel
import detail.WorkoutLayout
import app.settings4.TimerResultContract
import app.base.Command
import app.base.Route
import app.util2.setChildFragmentResultListener
import app.timer.ui.HiltFragmentBase
import app.workout.navigation.NavigatorImpl
import app.ui.util.createComposeView

@AndroidEntryPoint
class WorkoutFragment : HiltFragmentBase(1) {

    /**
     * Scoped to this fragment, so the model survives configuration changes and is cleared with the
     * fragment.
     */
    override val uiModel by viewModels<WorkoutDetailViewModel>()

    /**
     * Registered when the fragment is constructed. It opens the started timer fullscreen; back from
     * it, the workout's access (its free runs) is read again.
     */
    private val resultLauncher = registerForActivityResult<Unit, Boolean>(TimerResultContract()) {
        // The Boolean result is ignored; refresh runs whatever the timer screen returns.
        uiModel.refresh()
    }

    override fun onReady() {
        // A bundle holding KEY_RESULT_OPTIONS yields that string; one without it is passed on as
        // null, so the model is called for every result.
        setChildFragmentResultListener(
            requestKey = KEY_REQUEST_OPTIONS,
            resultListener = { _, result ->
                uiModel.onOptionsSelected(
                    if (result.containsKey(KEY_RESULT_OPTIONS)) {
                        result.getString(KEY_RESULT_OPTIONS)
                    } else {
                        null
                    },
                )
            },
        )
    }

    override fun onHandleCommand(command: Command) {
        // The base handling runs first; only ShowOptions gets extra handling here.
        super.onHandleCommand(command)
        when (command) {
            is ShowOptions -> showOptions(command)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView { WorkoutLayout.WorkoutScreen(uiModel) }

    override fun onRoute(route: Route) {
        super.onRoute(route)
        // Back pops the navigator's back stack; LaunchPermission starts the timer contract with no
        // input.
        when (route) {
            is Back -> (navigator as NavigatorImpl).navController.popBackStack()
            is LaunchPermission -> resultLauncher.launch(Unit)
            is Subscription -> showSubscription(showSubscription = route)
        }
    }

    /**
     * Needs an attached activity, since requireActivity throws otherwise; the placement is passed
     * as its value.
     */
    private fun showSubscription(showSubscription: Subscription) {
        (navigator as NavigatorImpl).inAppController.showSubscription(requireActivity(), showSubscription.placement.value)
    }

    private fun showOptions(c: ShowOptions) {
        // Start is always first and Remove always last; Save appears only for a workout that isn't
        // a preset and Share only for a preset, so the sheet always has three buttons. Example: a
        // preset gives Start, Share, Remove; a non-preset gives Start, Save, Remove.
        val options = buildList {
            add(
                Config.Button(
                    key = KEY_START_ID,
                    icon = R.drawable.ic_play_small,
                    text = getString(R.string.start),
                    proLabelVisible = c.proLabelVisible,
                ),
            )
            if (!c.isPreset) {
                add(
                    Config.Button(
                        key = KEY_SAVE_ID,
                        icon = R.drawable.ic_save,
                        text = getString(R.string.saveNewPreset),
                    ),
                )
            }
            if (c.isPreset) {
                add(
                    Config.Button(
                        key = KEY_SHARE_ID,
                        icon = R.drawable.ic_share,
                        text = getString(R.string.share),
                    ),
                )
            }
            add(
                Config.Button(
                    key = KEY_REMOVE_ID,
                    icon = R.drawable.ic_delete,
                    text = getString(R.string.remove),
                ),
            )
        }
        // The bookmark follows isPreset, as the Save and Share buttons do.
        val config = Config(
            id = c.id,
            timeInfo = TimeInfo(
                title = c.name,
                timeText = c.timeText,
                bookmarkVisible = c.isPreset,
            ),
            buttons = options,
        )
        // The request and result keys here must match the listener registered in onReady, or
        // selections never reach the model.
        PresetOptionsBottomSheet.show(
            fragmentManager = childFragmentManager,
            requestKey = KEY_REQUEST_OPTIONS,
            resultKey = KEY_RESULT_OPTIONS,
            config = config,
        )
    }

    /**
     * Each key carries the package path as its prefix, which keeps it apart from other result and
     * button keys.
     */
    private companion object {

        const val KEY_SAVE_ID = "com.zenrolio.interval.timer.feature.workout.KEY_SAVE_ID"

        const val KEY_SHARE_ID = "com.zenrolio.interval.timer.feature.workout.KEY_SHARE_ID"

        const val KEY_REMOVE_ID = "com.zenrolio.interval.timer.feature.workout.KEY_REMOVE_ID"

        const val KEY_START_ID = "com.zenrolio.interval.timer.feature.workout.KEY_START_ID"

        const val KEY_REQUEST_OPTIONS =
            "com.zenrolio.interval.timer.feature.workout.KEY_REQUEST_OPTIONS"

        const val KEY_RESULT_OPTIONS =
            "com.zenrolio.interval.timer.feature.workout.KEY_RESULT_OPTIONS"
    }
}
