/*
 * Shows the settings screen as Compose content and turns view-model commands and routes into
 * pickers, dialogs, external activities and navigation. Commands and routes arrive on two flows of
 * the injected eventBus. They are collected in the view lifecycle scope and dispatched by
 * onHandleCommand and onRoute. Each picker is shown in childFragmentManager under a request key,
 * and onReady registers a listener for that key so the picked value flows back into the view
 * model. The save dialog pairs a collector on the global EventBus with launching the dialog, and
 * saveDialogJob ensures only one such collector is live.
 */
package app.settings.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.launch
import androidx.datastore.preferences.protobuf.x0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import actions.ShowBatteryOptDialog
import app.actions.ShowColors
import app.actions.ShowSound
import app.analytics2.AnalyticsContext as FeatureType
import app.analytics2.logEvent
import app.analytics2.RequestCallbacks
import app.base.Command
import app.base.Route
import app.dialog.ButtonClickEvent as DialogResult
import events.EventBus
import app.layout.SurveyTimestampProvider
import app.picker.PickerTypeSheet
import app.screens.startChangelog
import app.settings.StreamType
import app.settings.TimerConfig
import app.timer.feature.HiltBaseFragment
import app.settings.navigation.SettingsNavigator as SettingsRouter
import app.ui.extensions.isNightMode
import app.ui.extensions.setResultListener
import app.ui.util.createComposeView
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType
import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.feature.settings.ui.ChildScreen
import com.zenrolio.interval.timer.feature.settings.ui.SettingsContent
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsFragment : HiltBaseFragment(4) {

    /**
     * Lazily created on first access and scoped to this fragment; uiModel hands the same instance
     * to the base class.
     */
    private val viewModel by viewModels<SettingsViewModel>()

    override val uiModel: SettingsViewModel
        get() = viewModel

    @Inject
    lateinit var eventBus: NavigationChannels

    @Inject
    lateinit var router: RequestCallbacks

    /**
     * Kept so a repeated ShowSaveDialog cancels the earlier collector; otherwise each open
     * dialog's collector would call onSaveDialogResult for the same click.
     */
    private var saveDialogJob: Job? = null

    /**
     * Each key here must match the key passed when the matching sheet is shown in onHandleCommand,
     * or the result never reaches these listeners.
     */
    override fun onReady() {
        setResultListener(KEY_REQUEST_PREPARE) { _, result ->
            val startDurationSeconds = result.getLong("com.zenrolio.interval.timer.commons.ui.KEY_DATA")
            viewModel.updatePrepare(startDurationSeconds.seconds)
        }
        setResultListener(KEY_SELECT_THEME) { _, result ->
            viewModel.selectTheme(result.getInt("selected"))
        }
        setResultListener(KEY_SELECT_AUDIO_STREAM) { _, result ->
            viewModel.selectAudioStream(result.getInt("selected"))
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result Intent is nullable, and null is passed through
     * unchanged.
     */
    private val activityLauncher = registerForActivityResult<Unit, Intent?>(OpenAudioFileContract()) {
        viewModel.handleAudioFileSelected(it as Intent?)
    }

    override fun observeCommands() {
        super.observeCommands()

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again on the next observeCommands call.
        eventBus.commandFlow.onEach(::onHandleCommand).launchIn(viewLifecycleOwner.lifecycleScope)
        eventBus.routeFlow.onEach(::onRoute).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onHandleCommand(command: Command) {
        super.onHandleCommand(command)

        // Command types not matched below are ignored here, after the base class has already seen
        // them.
        when (command) {
            is ShowPrepareDurationPicker -> {
                // The picker opens at the duration carried by the command.
                val picker = PickerType.Prepare(command.initialDuration)
                PickerTypeSheet.show(childFragmentManager, KEY_REQUEST_PREPARE, picker)
            }

            is ShowThemePicker -> {
                // selectedKey marks the current theme among the three buttons, which are ordered
                // light, dark, system.
                val config = SettingsOptionsBottomSheet.Config(
                    title = getString(R.string.settings_title_theme),
                    selectedKey = command.selectedTheme.key,
                    buttons = listOf(TimerConfig.LIGHT, TimerConfig.DARK, TimerConfig.SYSTEM).map {
                        SettingsOptionsBottomSheet.Config.Button(
                            it.key,
                            getString(it.titleResId)
                        )
                    }
                )
                SettingsOptionsBottomSheet.show(childFragmentManager, KEY_SELECT_THEME, config)
            }

            is ShowAudioStreamPicker -> {
                val config = SettingsOptionsBottomSheet.Config(
                    title = getString(R.string.settings_audio_stream),
                    selectedKey = command.selectedAudioStream.key,
                    buttons = listOf(StreamType.MEDIA, StreamType.SYSTEM, StreamType.ALARM).map {
                        SettingsOptionsBottomSheet.Config.Button(
                            it.key,
                            getString(it.titleResId)
                        )
                    }
                )
                SettingsOptionsBottomSheet.show(childFragmentManager, KEY_SELECT_AUDIO_STREAM, config)
            }

            is OpenAudioFile -> {
                // The contract takes no input; the chosen file arrives in the activityLauncher
                // callback.
                activityLauncher.launch(Unit)
            }

            is ShowSaveDialog -> {
                val preset = command.callContext
                // When x0_2.f is false, the command is ignored entirely.
                if (x0_2.f) {
                    saveDialogJob?.cancel()
                    // Collection starts before the dialog is launched, so a click emitted after
                    // launch already has a collector. The preset captured from this command is
                    // passed with every result.
                    saveDialogJob = EventBus.eventFlow
                        .filterIsInstance<DialogResult>()
                        .onEach { result -> viewModel.onSaveDialogResult(result, preset) }
                        .catch { }
                        .launchIn(viewLifecycleOwner.lifecycleScope)

                    val config = InteractionDialogConfig.Builder(getString(R.string.settings_save_dialog_title)).apply {
                        message = getString(R.string.settings_save_dialog_message)
                        primaryButton = InteractionDialogButton(R.string.settings_save_dialog_positive)
                        secondaryButton = InteractionDialogButton(R.string.interval_timer_cancel_action)
                        // The dialog's theme follows the night mode of the current context.
                        darkTheme = isNightMode(requireContext())
                        showCloseButton = false
                        style = R.style.IntervalTimerTheme_InteractionDialog
                    }.build()
                    InteractionDialog.launch(requireActivity(), config)
                }
            }

            is ShowBatteryOptCommand -> {
                val context = FeatureType.SETTINGS
                // The parameter is the lowercased context name, so SETTINGS is sent as "settings".
                vm.analytics.logEvent("BatteryUsagePermissionShow") { with(it) { addParam("context".stringParam(context.name.lowercase())) } }
                vm.emitEvent(ShowBatteryOptDialog(context))
            }

            is ShowColors -> viewModel.openChildScreen(ChildScreen.Colors)

            is ShowSound -> viewModel.openChildScreen(ChildScreen.Sound)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole screen is Compose, and SettingsContent reads its state from the same
        // viewModel.
        return createComposeView { SettingsContent(viewModel) }
    }

    override fun onRoute(route: Route) {
        super.onRoute(route)

        when (route) {
            is FeedbackRoute -> {
                // startFromFragment is only in scope inside FeedbackActivity's companion, so with
                // brings it in.
                with(FeedbackActivity) { requireActivity().startFromFragment() }
            }

            is SurveyRoute -> {
                (navigator as SettingsRouter).surveyController.launcher.show(SurveyTimestampProvider(17))
            }

            is RatingRoute -> {
                // The cast throws ClassCastException if the base navigator is not a
                // SettingsRouter.
                val settingsRouter = navigator as SettingsRouter
                // A fresh rating config is built for each route; showIfNeeded decides whether
                // anything is shown.
                EmpowerRatingScreen.showIfNeeded(requireActivity(), settingsRouter.ratingConfigFactory.getRatingConfig())
            }

            is SettingsItemRoute -> {
                startChangelog(requireActivity(), "settingsItem")
            }

            is BackRoute -> {
                // Back navigation goes through the view model's navigation, not the fragment
                // manager.
                viewModel.navigation.navigateBack()
            }

            is Subscription -> {
                val settingsRouter = navigator as SettingsRouter
                // Only the placement's raw value is handed to the subscription screen.
                settingsRouter.inAppController.showSubscription(requireActivity(), route.placement.value)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Keys are prefixed with the package so they do not collide with other result keys on the
         * same fragment manager.
         */
        private const val KEY_REQUEST_PREPARE =
            "com.zenrolio.interval.timer.feature.settings.KEY_REQUEST_PREPARE"
        private const val KEY_SELECT_THEME =
            "com.zenrolio.interval.timer.feature.settings.KEY_SELECT_THEME"
        private const val KEY_SELECT_AUDIO_STREAM =
            "com.zenrolio.interval.timer.feature.settings.KEY_SELECT_AUDIO_STREAM"
    }
}
