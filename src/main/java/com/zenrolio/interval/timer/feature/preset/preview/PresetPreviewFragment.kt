/*
 * Shows a preset preview built in Compose and turns its view model's commands and routes into
 * fragment-level actions. A ShowOptions command opens a bottom sheet of five option buttons on the
 * child fragment manager. The answer comes back through the child fragment result listener
 * registered in onReady under the same request key. Routes navigate up, open the preset editor in
 * edit mode, launch the timer-result launcher, or show the subscription screen through the
 * navigator's InAppController. Commands and routes both reach the base class first and are then
 * matched against the cases here.
 */
package com.zenrolio.interval.timer.feature.preset.preview

import com.zenrolio.interval.timer.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.launch
import app.actions.ActionDispatcher
import app.util2.setChildFragmentResultListener
import app.di.Actions
import preview.PresetPreviewNavigator
import androidx.fragment.app.viewModels
import app.billing.products.SubscriptionLauncher
import app.ui.util.createComposeView
import app.base.Command
import app.base.Route
import app.preset3.Dismiss
import app.preset3.Edit
import app.preset3.NavigateBack
import app.preset3.PresetPreviewComposables
import app.preset3.PresetViewModel
import app.preset3.ShowOptions
import app.preset3.Subscription
import app.timer.ui.HiltFragmentBase
import app.util2.registerForTimerResult
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode

@dagger.hilt.android.AndroidEntryPoint
class PresetPreviewFragment() : HiltFragmentBase(3) {
    private val previewViewModel by viewModels<PresetViewModel>()
    /**
     * Created in a field initializer, so the launcher exists from construction onward, before any
     * Dismiss route calls launch() on it. Its Boolean result goes to handleSubscriptionResult.
     */
    private val binding = registerForTimerResult(::handleSubscriptionResult)

    override fun onReady() {
        // This key must match the requestKey passed to PresetOptionsBottomSheet.show below.
        // The sheet is shown on childFragmentManager; ActionDispatcher 24 acts on the chosen
        // option (start, rename, edit, share, delete) read under RESULT_OPTIONS_KEY.
        @Suppress("UNCHECKED_CAST")
        setChildFragmentResultListener(REQUEST_OPTIONS_KEY, ActionDispatcher(this, 24) as (String, Bundle) -> Unit)
    }

    /**
     * The base class handles the command first. Only ShowOptions is acted on here, and any other
     * command is left to the base.
     */
    override fun handleCommand(command: Command) {
        super.handleCommand(command)
        when (command) {
            is ShowOptions -> {
                // The sheet header shows the command's name and time text, and the bookmark is
                // always visible.
                val timeInfo = PresetOptionsBottomSheet.Config.TimeInfo(
                    title = command.name,
                    timeText = command.timeText,
                    bookmarkVisible = true
                )
                // The list order is the order passed to the sheet. Only the Start button's pro
                // label depends on the command. Every other button leaves it at the Button
                // default.
                val buttons = listOf(
                    PresetOptionsBottomSheet.Config.Button(
                        key = KEY_START_ID,
                        icon = R.drawable.ic_play,
                        text = getString(R.string.start),
                        proLabelVisible = command.proLabelVisible
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        key = KEY_RENAME_ID,
                        icon = R.drawable.ic_edit_text,
                        text = getString(R.string.rename)
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        key = KEY_EDIT_ID,
                        icon = R.drawable.ic_edit,
                        text = getString(R.string.edit)
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        key = KEY_SHARE_ID,
                        icon = R.drawable.ic_share,
                        text = getString(R.string.share)
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        key = KEY_DELETE_ID,
                        icon = R.drawable.ic_delete,
                        text = getString(R.string.delete),
                    )
                )
                // The sheet's id is set to command.id, and resultKey must be the same key the
                // dispatcher reads in onReady.
                PresetOptionsBottomSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = REQUEST_OPTIONS_KEY,
                    resultKey = RESULT_OPTIONS_KEY,
                    config = PresetOptionsBottomSheet.Config(
                        id = command.id,
                        timeInfo = timeInfo,
                        buttons = buttons
                    )
                )
            }
        }
    }

    /**
     * The whole view is a ComposeView from createComposeView, and no XML layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            PresetPreviewComposables.featureLambda()
        }
    }

    override fun handleRoute(route: Route) {
        super.handleRoute(route)

        // NavigateBack, Edit and Subscription all cast navigator to PresetPreviewNavigator, so any
        // other navigator type throws ClassCastException on those routes. Edit opens the editor
        // with ScreenMode.EDIT, the route's preset, and "workoutsScreen" as the previous screen.
        when (route) {
            is NavigateBack -> (navigator as PresetPreviewNavigator).navController.navigateUp()
            is Edit -> (navigator as PresetPreviewNavigator).navController.navigate(
                Actions.createPresetEditScreen(
                    screenMode = ScreenMode.EDIT,
                    previousScreen = "workoutsScreen",
                    presetValue = route.preset,
                )
            )

            is Dismiss -> binding.launch()
            is Subscription -> ((navigator as PresetPreviewNavigator).inAppController as SubscriptionLauncher).showSubscription(
                requireActivity(),
                route.placement.value
            )
        }
    }

    /**
     * uiModel and viewModel return the same previewViewModel instance, so the base class and
     * outside callers share one PresetViewModel.
     */
    override val uiModel: PresetViewModel get() = previewViewModel
    val viewModel: PresetViewModel get() = previewViewModel

    private fun handleSubscriptionResult(result: Boolean) {
    }

    /**
     * Each key is prefixed with the package name so it stays apart from result and option keys
     * that other screens on the same fragment manager define with their own prefixes.
     */
    companion object {
        private const val REQUEST_OPTIONS_KEY =
            "com.zenrolio.interval.timer.feature.preset.preview.KEY_REQUEST_OPTIONS"
        private const val RESULT_OPTIONS_KEY =
            "com.zenrolio.interval.timer.feature.preset.preview.KEY_RESULT_OPTIONS"
        private const val KEY_START_ID =
            "com.zenrolio.interval.timer.feature.preset.preview.KEY_START_ID"
        private const val KEY_RENAME_ID =
            "com.zenrolio.interval.timer.feature.preset.preview.KEY_RENAME_ID"
        private const val KEY_EDIT_ID =
            "com.zenrolio.interval.timer.feature.preset.preview.KEY_EDIT_ID"
        private const val KEY_SHARE_ID =
            "com.zenrolio.interval.timer.feature.preset.preview.KEY_SHARE_ID"
        private const val KEY_DELETE_ID =
            "com.zenrolio.interval.timer.feature.preset.preview.KEY_DELETE_ID"
    }
}
