/*
 * Drives the preset constructor screen. The edited preset lives in SavedStateHandle, a holder from
 * UiStateHolderFactory turns it into UI state, and screen events become routes, commands, saves
 * and analytics events. init reads settings once to build the holder. Once app state, the saved
 * preset and the user tier have each emitted, every further emission calls updateState on the
 * default dispatcher; the tier value itself is unused, but each change to it recomputes workout
 * access. getState, onStop, onError and onComplete pass straight to presetNameDialogDelegate.
 */
package app.exercise3
import app.analytics2.logEvent

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.CommonUtils
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.flags.SalesController
import app.flags.UserTierProvider
import app.presetname.SessionController
import preset.edit.state.PresetAccessState
import preset.edit.state.UiStateHolderFactory
import preset.edit.state.Limited
import preset.edit.state.Locked
import preset.edit.state.PresetEditViewModel as PresetUiStateHolder
import preset.edit.state.UiState as PresetUiState
import app.settings.Settings2
import app.settings.proto.SettingsController
import app.state.requireValue
import app.state.savedStateProperty
import app.text.FormattedText
import app.text.Message2
import app.time2.AppDispatchers
import app.time2.AttemptPolicy
import app.time2.Blocked
import app.time2.LimitedAttempts
import app.time2.Unrestricted
import app.time2.WorkoutAccessInput
import app.time2.WorkoutAccessProvider
import app.tier.isUnlocked
import app.flags.SubscriptionPlacement
import preset.edit.state.ExerciseItem
import app.tracking.setStringParam
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.preset.edit.ui.ScreenMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PresetEditViewModel(
    private val context: Context,
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val presetNameDialogDelegate: SessionController,
    val userTierProvider: UserTierProvider,
    private val useCases: PresetUseCases,
    private val workoutAccessProvider: AttemptPolicy,
    private val salesController: SalesController,
    uiStateHolderFactory: UiStateHolderFactory
) : BaseViewModel(), SessionController {

    private val screenMode = savedState.requireValue<ScreenMode>("screen_mode")
    val previousScreen = savedState.requireValue<String>("previous_screen")

    /**
     * This navigation argument stays fixed for the view model's life, and onCancelClick compares
     * the edited preset with it to decide whether to ask before discarding.
     */
    private val initialPreset = savedState.requireValue<DomainPreset>("preset_value")

    /**
     * The preset is kept in savedState under KEY_PRESET, the key the combine below observes, and
     * starts as initialPreset. The internal setter lets the exercise action classes replace it.
     */
    var preset: DomainPreset by savedState.savedStateProperty("KEY_PRESET", initialPreset)
        internal set

    /**
     * Only onCancelClick sets this to true, and the two dialog callbacks set it back to false.
     */
    private val discardDialogVisible = MutableStateFlow(false)
    val discardDialogState = discardDialogVisible.asStateFlow()

    val uiStateHolder: PresetUiStateHolder

    val uiState: StateFlow<PresetUiState>

    init {
        // Blocks the constructing thread until settings emit once, because uiStateHolder must be
        // built before init ends. An empty flow falls back to Settings2.DEFAULT.
        val settingsState = runBlocking { settingsController.getState().firstOrNull() } ?: Settings2.DEFAULT

        uiStateHolder = uiStateHolderFactory.createUiStateHolder(
            preset = preset,
            screenMode = screenMode,
            isFirstRun = !settingsState.appState.constructorVisited,
            workoutAccess = buildWorkoutAccessState()
        )
        uiState = uiStateHolder.uiState

        // The first use is recorded in the background only while the flag is unset, so later
        // openings write nothing.
        if (!settingsState.appState.constructorUsed) {
            viewModelScope.launch {
                settingsController.setPresetConstructorUsed()
            }
        }

        // Refresh the screen whenever app state, the edited preset or the user tier changes
        combine(
            settingsController.getState().map { it.appState },
            savedState.getStateFlow("KEY_PRESET", preset),
            userTierProvider.userTierFlow
        ) { appState, currentPreset, _ ->
            uiStateHolder.updateState(currentPreset, !appState.constructorVisited, buildWorkoutAccessState())
        }.flowOn(dispatchers.default).launchIn(viewModelScope)

        analytics.logEvent("ConstructorOpen") {
            it.setStringParam("from", previousScreen)
        }
    }

    fun onCancelClick() {
        CommonUtils.registerDefault(analytics, "ConstructorCancelClick")
        // Any difference from initialPreset opens the dialog instead of leaving, and that includes
        // a rename already stored by onProgress.
        if (initialPreset != preset) {
            discardDialogVisible.value = true
        } else {
            sendRoute(NavigateBack)
        }
    }

    /** The discard dialog's Discard: leaves without saving. */
    fun onDiscardConfirmed() {
        // The dialog is hidden before leaving, so discardDialogState does not stay true.
        discardDialogVisible.value = false
        sendRoute(NavigateBack)
    }

    /** The discard dialog's Cancel (or a tap outside): goes on editing. */
    fun onDiscardDismissed() {
        discardDialogVisible.value = false
    }

    override fun getState() = presetNameDialogDelegate.getState()

    /**
     * Changes the local copy first, then launches renamePreset with a preset that already carries
     * the new name.
     */
    override fun onProgress(id: Long, name: String) {
        preset = preset.copy(name = name)
        viewModelScope.launch {
            useCases.renamePreset(preset, name)
        }
    }

    /**
     * This goes through this class's onStop, so the delegate is stopped before the cancel event is
     * logged.
     */
    override fun onStart() {
        onStop()
        analytics.logEvent("PresetNameDialogCancelClick") { }
    }

    override fun onStop() {
        presetNameDialogDelegate.onStop()
    }

    override fun onError(input: String) {
        presetNameDialogDelegate.onError(input)
    }

    override fun onComplete(id: Long, name: String) {
        presetNameDialogDelegate.onComplete(id, name)
    }

    /**
     * Saves the current preset on the default dispatcher and suspends until savePreset returns.
     */
    override suspend fun initialize() {
        withContext(dispatchers.default) {
            useCases.savePreset(preset)
        }
    }

    /** The screen's back button and system back: same as cancel. */
    fun onBackClicked() = onCancelClick()

    /** Stores the preset and leaves the constructor. */
    fun onSaveClicked() {
        // Navigation follows the save in the same coroutine, so the screen is left only once
        // savePreset returns. If savePreset throws, no route is sent.
        viewModelScope.launch {
            withContext(dispatchers.default) {
                useCases.savePreset(preset)
            }
            sendRoute(NavigateBack)
        }
    }

    /** Opens the exercise editor for a new exercise. */
    fun onAddExerciseClicked() = sendRoute(CreateExercise)

    /** Opens the exercise editor for the tapped exercise. */
    fun onExerciseClicked(item: ExerciseItem) = sendRoute(EditExercise(preset.exercises.first { it.id == item.id }))

    /** Shows the exercise's options (Duplicate only for PRO). */
    fun onExerciseMenuClicked(item: ExerciseItem) = sendCommand(ShowExerciseOptions(item.id, userTierProvider.isUnlocked))

    /** The PRO banner: opens the subscription screen for [placement]. */
    internal fun onProClicked(placement: SubscriptionPlacement) = sendRoute(Subscription(placement))

    /** The list was reordered by dragging: the exercises follow the new order of [items], numbered by their new place. */
    fun onDragFinished(items: List<ExerciseItem>) {
        // Each item's full exercise is looked up by id in the old list and given its position. For
        // example, items with ids 7 and 3 set exercise 7 to orderIndex 0 and exercise 3 to 1.
        // Exercises absent from items drop out, and an unknown id makes first throw.
        preset = preset.copy(exercises = items.mapIndexed { index, item -> preset.exercises.first { it.id == item.id }.copy(orderIndex = index) })
    }

    fun buildWorkoutAccessState(): PresetAccessState {
        // The injected AttemptPolicy must be a WorkoutAccessProvider, or the cast throws. Access
        // is judged from the current preset property's exercises and imported flag, not from the
        // value that combine receives.
        val access = (workoutAccessProvider as WorkoutAccessProvider).evaluate(WorkoutAccessInput(preset.exercises, preset.imported))
        return when (access) {
            is Unrestricted -> PresetAccessState.None

            is LimitedAttempts -> {
                val total = access.totalAttempts
                // With 3 attempts and 1 used, remaining is 2, so the text gets 2 and 3 as its
                // arguments.
                val remaining = total - access.usedAttempts
                Limited(
                    salesController.getSale(),
                    FormattedText(2131952520, remaining, total)
                )
            }

            else -> {
                // This branch is reached for Blocked and for any other result besides Unrestricted
                // and LimitedAttempts.
                Locked(
                    salesController.getSale(),
                    Message2(2131952521)
                )
            }
        }
    }
}
