package com.zenrolio.interval.timer.feature.preset.preview

import com.zenrolio.interval.timer.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.launch
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.billing.products.SubscriptionLauncher
import app.ui.util.createComposeView
import app.destinations.PresetEditScreen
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
import app.util2.registerActivityResult
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode

@dagger.hilt.android.AndroidEntryPoint
class PresetPreviewFragment() : HiltFragmentBase() {
    private val previewViewModel by viewModels<PresetViewModel>()
    /**
     * Created when the fragment is constructed. Dismiss launches it, and its Boolean result goes
     * to handleSubscriptionResult.
     */
    private val binding = registerActivityResult(::handleSubscriptionResult)

    override fun onReady() {
        // This key must match the requestKey passed to PresetOptionsBottomSheet.show below.
        setFragmentResultListener(REQUEST_OPTIONS_KEY) { _, result ->
            val selectedId = result.getString("selectedButtonId")
            // selectedId is null when the result bundle has no selectedButtonId entry, and that
            // null is passed on as it is.
            previewViewModel.onOptionSelected(selectedId)
        }
    }

    override fun handleCommand(command: Command) {
        // The base handles the command first. Only ShowOptions gets extra handling here; other
        // commands get nothing more.
        super.handleCommand(command)
        when (command) {
            is ShowOptions -> {
                val timeInfo = PresetOptionsBottomSheet.Config.TimeInfo(
                    name = command.name,
                    time = command.timeText,
                    progressEnabled = true
                )
                // Only the Start button can show the pro label, and command.proLabelVisible
                // decides whether it does.
                val buttons = listOf(
                    PresetOptionsBottomSheet.Config.Button(
                        id = KEY_START_ID,
                        iconResId = R.drawable.ic_play,
                        title = getString(R.string.start),
                        proLabelVisible = command.proLabelVisible
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        id = KEY_RENAME_ID,
                        iconResId = R.drawable.ic_edit_text,
                        title = getString(R.string.rename)
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        id = KEY_EDIT_ID,
                        iconResId = R.drawable.ic_edit,
                        title = getString(R.string.edit)
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        id = KEY_SHARE_ID,
                        iconResId = R.drawable.ic_share,
                        title = getString(R.string.share)
                    ),
                    PresetOptionsBottomSheet.Config.Button(
                        id = KEY_DELETE_ID,
                        iconResId = R.drawable.ic_delete,
                        title = getString(R.string.delete),
                    )
                )
                PresetOptionsBottomSheet.show(
                    fragmentManager = childFragmentManager,
                    requestKey = REQUEST_OPTIONS_KEY,
                    resultKey = RESULT_OPTIONS_KEY,
                    config = PresetOptionsBottomSheet.Config(
                        elementId = command.id,
                        timeInfo = timeInfo,
                        buttons = buttons
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            PresetPreviewComposables.featureLambda()
        }
    }

    override fun processRoute(route: Route) {
        // Base routing runs before the cases below.
        super<HiltFragmentBase>.processRoute(route)

        // Edit always opens the editor in EDIT mode with parent "workoutsScreen". For
        // Subscription, navigator.inAppController must implement SubscriptionLauncher, or the cast
        // throws.
        when (route) {
            is NavigateBack -> navigator.navController.navigateUp()
            is Edit -> navigator.navController.navigate(
                PresetEditScreen.createPresetEditScreen(
                    mode = ScreenMode.EDIT,
                    parent = "workoutsScreen",
                    preset = route.preset,
                )
            )

            is Dismiss -> binding.launch()
            is Subscription -> (navigator.inAppController as SubscriptionLauncher).showSubscription(
                requireActivity(),
                route.placement
            )
        }
    }

    override fun getViewModel(): PresetViewModel {
        return previewViewModel
    }

    private fun handleSubscriptionResult(result: Boolean) {
    }

    companion object {
        /**
         * The keys and ids carry the full package prefix, so they stay distinct from other keys
         * used with the same fragment manager.
         */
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
