/*
 * Serves many click callbacks through one Function1: kind picks a branch in invoke. Each branch
 * casts the bound receiver to a particular view model and the single argument to the type it
 * expects. It then logs analytics, sends a command, navigates, toggles a selection, stores a
 * setting or launches a coroutine in that view model's scope. The general constructor takes kind
 * from the caller, who must pair it with a matching receiver and argument. The two view-model
 * constructors fix kind 5 and kind 4. invoke returns Unit for every kind.
 */
package app.calendar2

import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import animation.DelayedUpdateJob
import app.audio.AudioStreams
import app.audio.VolumeControllerImpl
import app.di3.SettingsViewModel
import app.di3.ToggleSettingCoroutine
import app.exercise3.EditExercise
import app.exercise3.PresetEditViewModel
import app.exercise3.ShowExerciseOptions
import app.exercise3.Subscription
import preset.edit.state.ExerciseItem
import feature.settings.colors.ColorsSettingsViewModel
import feature.settings.colors.UpdateSettingsCoroutine
import app.flags.SubscriptionPlacement
import app.history.HistoryViewModel
import app.history.ShowWorkoutAction
import app.history.ShowWorkoutOptions
import app.history.SubscriptionRoute
import app.list.ItemListHolder
import app.onboarding2.OnboardingViewModel
import app.onboarding2.SurveySelectionHolder
import app.onboarding2.WorkoutSurveyViewModel
import app.presetname.PresetNameDialogViewModel
import app.analytics.BackgroundTaskLambda
import app.presets.SwitchLambda
import app.settings.AlertType
import app.settings.AppSettings
import app.settings.ColorRole
import app.soundsettings.SoundSettingsViewModel
import app.surveycontent.SurveyContentState
import app.timer.coroutines.SwitchContinuation
import app.upgrade.UpgradeViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt

/**
 * Bound function reference that dispatches to one of several view model callbacks, selected by [kind].
 */
class ClickActionHandler : FunctionReferenceImpl, Function1<Any?, Any?> {

    /**
     * Chosen once per instance and read only by invoke. It is not part of the reference metadata
     * that FunctionReferenceImpl compares for equality, so two handlers with equal metadata but
     * different kinds compare equal.
     */
    val kind: Int

    /**
     * Passes the metadata through unchanged. Nothing checks kind against the receiver or arity, so
     * a mismatch only shows up as a ClassCastException in invoke.
     */
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        kind: Int,
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Binds a survey view model with kind 5. invoke then does the selection toggle itself and does
     * not call the method named in the metadata.
     */
    constructor(viewModel: WorkoutSurveyViewModel) : super(
        1,
        viewModel,
        WorkoutSurveyViewModel::class.java,
        "onSurveyResponseItemClick",
        "onSurveyResponseItemClick(Ljava/lang/String;)V",
        0,
    ) {
        kind = 5
    }

    /**
     * Binds a preset-name dialog view model with kind 4, whose branch forwards the text to the
     * method the metadata names.
     */
    constructor(viewModel: PresetNameDialogViewModel) : super(
        1,
        viewModel,
        PresetNameDialogViewModel::class.java,
        "onPresetNameDialogInputChanged",
        "onPresetNameDialogInputChanged(Ljava/lang/String;)V",
        0,
    ) {
        kind = 4
    }

    /**
     * Needed for the unchecked List casts in kinds 10 and 11.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts its argument and receiver before any side effect, so a wrong pairing
        // throws first. Kinds outside 0 to 20 fall through to the else branch.
        when (kind) {
            // Logs the two events in this order, then asks the history view model to show options
            // for the tapped workout.
            0 -> {
                val item = p1 as WorkoutItem
                val viewModel = receiver as HistoryViewModel
                val logger = viewModel.logger
                logger.logEvent("HistoryWorkoutOptionsClick", SwitchLambda(1))
                logger.logEvent("WorkoutBottomSheetOptionsShow", RequestCallbacks(20))
                viewModel.sendCommand(ShowWorkoutOptions(item))
            }
            1 -> {
                val item = p1 as WorkoutItem
                val viewModel = receiver as HistoryViewModel
                // Returns at once; the work runs later in viewModelScope and is cancelled with
                // that scope.
                viewModel.viewModelScope.launch(block = ShowWorkoutAction(viewModel, item, null, 1))
            }
            // Only stores the expanded flag on the history view model; no state flow is updated
            // here.
            2 -> {
                (receiver as HistoryViewModel).calendarExpanded = p1 as Boolean
            }
            3 -> {
                val placement = p1 as SubscriptionPlacement
                val viewModel = receiver as HistoryViewModel
                viewModel.navigate(SubscriptionRoute(placement))
            }
            4 -> {
                (receiver as PresetNameDialogViewModel).onPresetNameDialogInputChanged(p1 as String)
            }
            5 -> {
                val response = p1 as String
                val viewModel = receiver as WorkoutSurveyViewModel
                // Copies the current set so the stored one is not mutated. When add returns false
                // the response was already present, so it is removed. For example, {a} with a
                // click on a gives {}, and with a click on b gives {a, b}.
                val selected = viewModel.selectedResponses.toMutableSet()
                // Toggle the response: remove it if it was already selected
                if (!selected.add(response)) {
                    selected.remove(response)
                }
                // Assigned before update because the update lambda reads selectedResponses for
                // every item and for the non-empty flag.
                viewModel.selectedResponses = selected
                // Rebuilds every response item, marking as selected only the keys in the new set.
                // The third SurveyContentState argument is true only when at least one response is
                // selected.
                viewModel.state.update { state ->
                    val items = viewModel.responses.map {
                        it.copy(isSelected = viewModel.selectedResponses.contains(it.key))
                    }
                    state.copy(
                        surveyContent = SurveyContentState(false, items, viewModel.selectedResponses.isNotEmpty())
                    )
                }
            }
            // Same toggle as kind 5, but the result is only written into the holder's
            // SavedStateHandle under selectedKeys. The cast throws if the view model's holder is
            // another type.
            6 -> {
                val key = p1 as String
                val viewModel = receiver as OnboardingViewModel
                val holder = viewModel.selectionHolder as SurveySelectionHolder
                val savedStateHandle = holder.savedStateHandle
                val selectedKeys = holder.selectedKeys.value.toMutableSet()
                // Toggle the key: remove it if it was already selected
                if (!selectedKeys.add(key)) {
                    selectedKeys.remove(key)
                }
                savedStateHandle["selectedKeys"] = selectedKeys
            }
            7 -> {
                val exerciseItem = p1 as ExerciseItem
                val viewModel = receiver as PresetEditViewModel
                viewModel.logger.logEvent("ConstructorExerciseClick", SwitchLambda(1))
                // first throws NoSuchElementException when no exercise has the item's id, and the
                // click event has already been logged by then.
                val exercise = viewModel.preset.exercises.first { it.id == exerciseItem.id }
                viewModel.navigate(EditExercise(exercise))
            }
            8 -> {
                val exerciseItem = p1 as ExerciseItem
                val viewModel = receiver as PresetEditViewModel
                // Pro status is read at click time and sent along with the exercise id.
                viewModel.sendCommand(ShowExerciseOptions(exerciseItem.id, viewModel.userTierProvider.isProUser))
            }
            9 -> {
                val placement = p1 as SubscriptionPlacement
                val viewModel = receiver as PresetEditViewModel
                viewModel.navigate(Subscription(placement))
            }
            10 -> {
                val newItems = p1 as List<Any?>
                val viewModel = receiver as PresetEditViewModel
                // Launches with the new item list; the call returns before the coroutine runs.
                viewModel.viewModelScope.launch(block = SwitchContinuation(viewModel, newItems, null, 13))
            }
            // Unlike kind 10, this submits the list directly on the calling thread.
            11 -> {
                (receiver as ItemListHolder).submitItems(p1 as List<Any?>)
            }
            12 -> {
                (receiver as UpgradeViewModel).openSubscription(p1 as SubscriptionPlacement)
            }
            // Every user gets the colour stored on the view model, but only pro users get the
            // launch that persists it. Kind 14 does the same for the secondary colour.
            13 -> {
                val color = p1 as ColorRole
                val viewModel = receiver as ColorsSettingsViewModel
                viewModel.primaryColor = color
                if (viewModel.userTierProvider.isProUser) {
                    viewModel.viewModelScope.launch(block = UpdateSettingsCoroutine(viewModel, color, null, 1))
                }
            }
            14 -> {
                val color = p1 as ColorRole
                val viewModel = receiver as ColorsSettingsViewModel
                viewModel.secondaryColor = color
                if (viewModel.userTierProvider.isProUser) {
                    viewModel.viewModelScope.launch(block = UpdateSettingsCoroutine(viewModel, color, null, 0))
                }
            }
            15 -> {
                val placement = p1 as SubscriptionPlacement
                val viewModel = receiver as SettingsViewModel
                // Passes placement.value rather than the placement itself.
                viewModel.viewModelScope.launch(block = SwitchContinuation(viewModel, placement.value, null, 21))
            }
            // Kinds 16 to 18 share one pattern. Each logs an activate or deactivate event chosen
            // by the new value, then launches the update. Only the event names and the last
            // coroutine argument differ.
            16 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.logger.logEvent(
                    if (enabled) "SettingsVibrationActivate" else "SettingsVibrationDeactivate",
                    SwitchLambda(1),
                )
                viewModel.viewModelScope.launch(block = ToggleSettingCoroutine(viewModel, enabled, null, 2))
            }
            17 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.logger.logEvent(
                    if (enabled) "SettingsKeepScreenOnActivate" else "SettingsKeepScreenOnDeactivate",
                    SwitchLambda(1),
                )
                viewModel.viewModelScope.launch(block = ToggleSettingCoroutine(viewModel, enabled, null, 0))
            }
            18 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SettingsViewModel
                viewModel.logger.logEvent(
                    if (enabled) "SettingsPrepareActivate" else "SettingsPrepareDeactivate",
                    SwitchLambda(1),
                )
                viewModel.viewModelScope.launch(block = ToggleSettingCoroutine(viewModel, enabled, null, 1))
            }
            19 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as SoundSettingsViewModel
                viewModel.logger.logEvent(
                    if (enabled) "SettingsSoundActivate" else "SettingsSoundDeactivate",
                    SwitchLambda(1),
                )
                // Same log-then-launch pattern for sound, through DelayedUpdateJob.
                viewModel.viewModelScope.launch(block = DelayedUpdateJob(viewModel, enabled, null, 4))
            }
            20 -> {
                val floatValue = (p1 as Number).toFloat()
                val viewModel = receiver as SoundSettingsViewModel
                val volumeController = viewModel.volumeController as VolumeControllerImpl
                // Rounds half up, so 2.4 becomes 2 and 2.5 becomes 3. A NaN value throws here,
                // outside the try.
                val volume = floatValue.roundToInt()
                try {
                    val audioManager = volumeController.audioManager
                    val settingsRepository = volumeController.settingsRepository
                    // runBlocking holds the calling thread until the settings are read. A null
                    // result falls back to the default sound stream.
                    val settings = runBlocking(block = BackgroundTaskLambda(settingsRepository, null, 19)) as AppSettings?
                    val soundStream = settings?.soundStream ?: AppSettings.DEFAULT.soundStream
                    // Flags 0 requests none of AudioManager's optional behaviours, such as showing
                    // the volume UI.
                    audioManager.setStreamVolume(AudioStreams.toStreamType(soundStream), volume, 0)
                } catch (e: Throwable) {
                    // Muting may be refused by the system (e.g. in Do Not Disturb mode)
                    if (e is SecurityException && volume == 0) {
                        // Only a refused mute is handled, by moving the state's volume to 1. For
                        // example, a slider at 0.3 rounds to 0 and, when refused, shows 1. Any
                        // other Throwable, including one from reading settings, is caught with no
                        // further action.
                        viewModel.stateHolder.state.update { it.copy(volume = 1) }
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 20 lands here and expects an AlertType argument with a
                // sound settings receiver.
                val type = p1 as AlertType
                val viewModel = receiver as SoundSettingsViewModel
                viewModel.viewModelScope.launch(block = SwitchContinuation(type, viewModel, null, 23))
            }
        }
        // Every branch, including a failed volume change, ends here and returns Unit.
        return Unit
    }
}
