/*
 * Hosts the workouts list, drawn in Compose, and turns its view model's commands and routes into
 * Android UI actions. The ShowOptions command opens a preset options bottom sheet, and the button
 * picked there comes back through the child result listener set up in onReady, which forwards it
 * to the view model. Routes move through the nav controller of WorkoutsNavigator, start the
 * fullscreen timer activity, or open the subscription screen. Deep links that arrive through
 * handleIntent reach the view model once the lifecycle is created. For a shared preset it shows an
 * interaction dialog and watches the global EventBus to see which button was pressed before the
 * dialog was dismissed.
 */
package app.presets

import actions.GoBack
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.Command
import app.base.Route
import app.di.Actions
import app.presets.ui.WorkoutsScreen
import app.ui.util.createComposeView
import androidx.lifecycle.withCreated
import kotlinx.coroutines.launch
import app.tier.isPremium
import app.ui5.LockedCount
import app.util2.setChildFragmentResultListener
import app.settings.ui2.BackRoute
import androidx.datastore.preferences.protobuf.x0_2
import app.dialog.ButtonClickEvent
import app.dialog.DialogButton
import app.dialog.DialogType
import app.settings4.TimerResultContract
import dialogs.DialogDismissedEvent
import dialogs.DialogShownEvent
import events.EventBus
import app.flags.UserTierProvider
import app.workouts.navigation.WorkoutsNavigator
import app.timer.feature.HiltBaseFragment
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.takeWhile

@AndroidEntryPoint
class WorkoutsFragment : HiltBaseFragment(1) {

    /**
     * viewModels() scopes this to the fragment, so the Compose screen, the command handler and the
     * route handler all share this one instance.
     */
    private val viewModel: PresetListViewModel by viewModels()
    /**
     * Gives the base class the same view model instance as its ui model.
     */
    override val uiModel: PresetListViewModel get() = viewModel

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. The Boolean result is ignored, so the navigator goes back
     * whenever the timer activity returns. The FullscreenTimerScreen route in this class launches
     * it.
     */
    private val activityLauncher = registerForActivityResult<Unit, Boolean>(TimerResultContract()) {
        (navigator as WorkoutsNavigator).goBack()
    }

    /**
     * Injected by Hilt as a field. In this class it is read only when building the shared-preset
     * dialog, to decide whether the image and message are shown.
     */
    @Inject
    lateinit var userTierProvider: UserTierProvider

    override fun onReady() {
        // This request key must match the one passed to PresetOptionsBottomSheet.show under
        // ShowOptions, or the sheet's result never reaches this listener. A missing or unknown
        // button id matches no branch and does nothing.
        setChildFragmentResultListener("com.zenrolio.interval.timer.feature.workouts.KEY_REQUEST_OPTIONS") { _, bundle ->
            // The options sheet reports the chosen button id under the result key
            when (bundle.getString("com.zenrolio.interval.timer.feature.workouts.KEY_RESULT_OPTIONS")) {
                "com.zenrolio.interval.timer.feature.workouts.KEY_START_ID" -> {
                    // Start and delete each make an analytics call on the view model first and
                    // then act. Rename, edit and share only forward to their view model method.
                    viewModel.trackWorkoutStartScreen("BottomSheetStartClick")
                    viewModel.onPlayClicked()
                }
                "com.zenrolio.interval.timer.feature.workouts.KEY_RENAME_ID" ->
                    viewModel.onRenameClicked()

                "com.zenrolio.interval.timer.feature.workouts.KEY_EDIT_ID" ->
                    viewModel.onEditOptionsClicked()

                "com.zenrolio.interval.timer.feature.workouts.KEY_DELETE_ID" -> {
                    viewModel.trackWorkoutDeleteAndShowAnalytics()
                    viewModel.onDeleteClicked()
                }

                "com.zenrolio.interval.timer.feature.workouts.KEY_SHARE_ID" ->
                    viewModel.onShareClicked()
            }
        }
    }

    /**
     * super runs first so the base class sees every command. Commands that match no branch below
     * are ignored here.
     */
    override fun handleCommand(command: Command) {
        super.handleCommand(command)
        when (command) {
            is ShowOptions -> {
                // The sheet gets five buttons in this order: start, rename, edit, share, delete.
                // Each button id is what the sheet returns in the result bundle, and onReady
                // matches on it. Only the start button passes a fourth argument, which is true
                // just when the item's freeAttemptState is LockedCount.
                val uiState = command.item
                PresetOptionsBottomSheet.show(
                    childFragmentManager,
                    "com.zenrolio.interval.timer.feature.workouts.KEY_REQUEST_OPTIONS",
                    "com.zenrolio.interval.timer.feature.workouts.KEY_RESULT_OPTIONS",
                    PresetOptionsBottomSheet.Config(
                        uiState.id,
                        PresetOptionsBottomSheet.Config.TimeInfo(
                            uiState.name,
                            uiState.timeText,
                            true
                        ),
                        listOf(
                            PresetOptionsBottomSheet.Config.Button(
                                "com.zenrolio.interval.timer.feature.workouts.KEY_START_ID",
                                2131231141,
                                getString(2131952396),
                                uiState.freeAttemptState is LockedCount
                            ),
                            PresetOptionsBottomSheet.Config.Button(
                                "com.zenrolio.interval.timer.feature.workouts.KEY_RENAME_ID",
                                2131231150,
                                getString(2131952339)
                            ),
                            PresetOptionsBottomSheet.Config.Button(
                                "com.zenrolio.interval.timer.feature.workouts.KEY_EDIT_ID",
                                2131231117,
                                getString(2131951645)
                            ),
                            PresetOptionsBottomSheet.Config.Button(
                                "com.zenrolio.interval.timer.feature.workouts.KEY_SHARE_ID",
                                2131231154,
                                getString(2131952043)
                            ),
                            PresetOptionsBottomSheet.Config.Button(
                                "com.zenrolio.interval.timer.feature.workouts.KEY_DELETE_ID",
                                2131231115,
                                getString(2131951855)
                            ),
                        )
                    )
                )
            }

            is ShowAddWorkout -> {
                // The dialog and its event collector run only while x0_2.f is true; otherwise
                // ShowAddWorkout has no effect.
                val preset = command.sharedPreset
                if (x0_2.f) {
                    // runningReduce hands each DialogEvent over together with the one before it. A
                    // button choice is acted on only when a DialogResultEvent directly follows
                    // that ButtonClickEvent. Collection ends once this dialog is dismissed.
                    EventBus.eventFlow
                        .filter { it is ButtonClickEvent || it is DialogShownEvent || it is DialogDismissedEvent }
                        .runningReduce { previous, current ->
                            // A button click followed by the dialog result decides the action
                            if (previous is ButtonClickEvent && current is DialogDismissedEvent) {
                                // previous is always the event emitted one step earlier, because
                                // every step returns current. For example,
                                // ButtonClickEvent(PRIMARY) followed by DialogDismissedEvent calls
                                // sharePresetToHealth. SECONDARY followed by that dismissal only
                                // tracks the not-now edit. Any other button or pairing just passes
                                // current along.
                                when (previous.button) {
                                    DialogButton.PRIMARY -> {
                                        viewModel.sharePresetToHealth(preset)
                                    }

                                    DialogButton.SECONDARY -> {
                                        viewModel.trackPresetEdit(preset, "SharedMultiWorkoutBottomSheetNotNowClick")
                                    }

                                    else -> {}
                                }
                            }
                            // Returning current rather than an accumulated value keeps the window
                            // exactly two events wide. Further down, equal consecutive events are
                            // dropped. The dismissal then stops collection, but only after
                            // runningReduce has already run the button's action.
                            current
                        }
                        .distinctUntilChanged { old, new -> old == new }
                        .takeWhile { it !is DialogDismissedEvent }
                        .launchIn(viewLifecycleOwner.lifecycleScope)

                    // The collector above is launched before the dialog below. The title puts the
                    // shared preset's name into a formatted string resource.
                    val title = getString(2131951652, preset.preset.name)
                    // The image and message are added only for a non-premium user whose preset has
                    // more than one exercise. A free user sharing a three-exercise preset sees
                    // both. A premium user, or anyone sharing a single-exercise preset, gets only
                    // the title and buttons.
                    var image: InteractionDialogImage? = null
                    val message: String?
                    if (!userTierProvider.isPremium && preset.preset.exercises.size > 1) {
                        image = InteractionDialogImage(R.drawable.settings_integration_workout_added)
                        message = getString(2131951651)
                    } else {
                        message = null
                    }
                    // The builder's fields are set one at a time. build then produces the config
                    // that InteractionDialog.launch shows over the hosting activity.
                    val builder = InteractionDialogConfig.Builder(title)
                    builder.image = image
                    builder.message = message
                    builder.primaryButton = InteractionDialogButton(2131951650)
                    builder.secondaryButton = InteractionDialogButton(2131952251)
                    builder.type = DialogType.DIALOG
                    builder.style = 2132017924
                    val config = builder.build()
                    InteractionDialog.launch(requireActivity(), config)
                }
            }

            is GoBack -> {
                (navigator as WorkoutsNavigator).goBack()
            }

            is AddPresetCommand -> {
                // A new preset in create mode from the stub, with the workouts tab as its source.
                (navigator as WorkoutsNavigator).navController.get().navigate(
                    Actions.createPresetEditScreen(
                        screenMode = ScreenMode.CREATE,
                        previousScreen = "workoutsScreen",
                        presetValue = DomainPreset.Stub,
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Only ACTION_VIEW intents that carry a data URI are handled. Every other intent goes only to
     * super.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            // Reads the data and media_source query parameters. If data is null or blank, handling
            // stops, so a link without it does nothing. A missing media_source is passed on as
            // null.
            val json = intent.data?.getQueryParameter("data")
            val source = intent.data?.getQueryParameter("media_source")
            if (!json.isNullOrBlank()) {
                lifecycleScope.launch {
                    // withCreated suspends until the lifecycle is at least CREATED. A deep link
                    // that arrives earlier reaches the view model only once the fragment has been
                    // created.
                    lifecycle.withCreated {
                        viewModel.onDeepLinkReceived(json, source)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose tree is built from the same view model that receives the commands and routes
        // handled here.
        return createComposeView {
            WorkoutsScreen(viewModel)
        }
    }

    /**
     * super runs first, and a route that matches no branch is ignored. Each navigating branch
     * casts navigator to WorkoutsNavigator, and that cast throws if the base class holds another
     * navigator type. Subscription passes its placement's value and the hosting activity to the
     * navigator's inAppController.
     */
    override fun handleRoute(route: Route) {
        super.handleRoute(route)
        when (route) {
            is PresetScreen -> {
                (navigator as WorkoutsNavigator).navController.get()
                    .navigate(
                        Actions.createPresetFullscreen(
                            presetValue = route.preset,
                        )
                    )
            }
            is PresetEditScreen -> {
                (navigator as WorkoutsNavigator).navController.get()
                    .navigate(
                        Actions.createPresetEditScreen(
                            screenMode = ScreenMode.EDIT,
                            previousScreen = "workoutsScreen",
                            presetValue = route.preset,
                        )
                    )
            }

            is BackRoute -> {
                (navigator as WorkoutsNavigator).goBack()
            }

            is BraveTiaScreen -> {
                (navigator as WorkoutsNavigator).navController.get()
                    .navigate(Actions.createIndexAction(route.workoutId))
            }

            is FullscreenTimerScreen -> {
                // No input is needed. When the activity finishes, the callback on activityLauncher
                // navigates back.
                activityLauncher.launch(Unit)
            }

            is Subscription -> {
                (navigator as WorkoutsNavigator).inAppController.showSubscription(
                    requireActivity(),
                    route.placement.value
                )
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
