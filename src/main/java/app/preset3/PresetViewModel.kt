/*
 * Drives the preset preview screen. It keeps the shown preset in saved state and derives an access
 * state (none, limited or locked) from the access policy. It turns clicks into routes, commands
 * and use-case calls. The init pipeline keeps the saved preset in step with the stored presets and
 * rebuilds the UI state whenever the preset or the user tier changes. A locked preset turns the
 * start button into a paywall route.
 */
package app.preset3
import app.analytics2.logEvent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.dialog2.ExactAlarmsPermissionDelegate as AlarmPermissionDelegate
import app.dialog2.NotificationsPermissionDelegate as PermissionsDelegate
import app.flags.PlacementResolver2
import app.flags.SalesController
import app.flags.SubscriptionPlacement
import app.flags.UserTierProvider
import app.presetname.SessionController
import app.settings.proto.SettingsController
import app.state.delegates.RequiredSavedStateDelegate
import app.text.FormattedText
import app.text.Message2
import app.time2.AppDispatchers
import app.time2.AttemptPolicy
import app.time2.Blocked
import app.time2.LimitedAttempts
import app.time2.Unrestricted
import app.time2.WorkoutAccessInput
import app.time2.WorkoutAccessProvider
import app.timeformat.TimeSpanFormatter
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sharing.WorkoutShareService
import preset.edit.state.Limited
import preset.edit.state.Locked
import preset.edit.state.PresetAccessState
import ui.preset.DeleteDialogState
import ui.preset.PresetUiStateHolderFactory

/**
 * Implements the notification, exact-alarm and session controller interfaces by forwarding to the
 * injected delegates, so the view model itself can be used wherever those interfaces are expected.
 */
class PresetViewModel internal constructor(
    private val savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    internal val useCases: PresetUseCases,
    private val durationFormatter: TimeSpanFormatter,
    internal val notificationsPermissionDelegate: PermissionsDelegate,
    internal val exactAlarmsPermissionDelegate: AlarmPermissionDelegate,
    private val presetNameDialogDelegate: SessionController,
    userTierProvider: UserTierProvider,
    val workoutSharer: WorkoutShareService,
    val workoutAccessProvider: AttemptPolicy,
    private val salesController: SalesController,
    private val subscriptionPlacementResolver: PlacementResolver2,
    uiStateHolderFactory: PresetUiStateHolderFactory
) : BaseViewModel(), PermissionsDelegate by notificationsPermissionDelegate,
    AlarmPermissionDelegate by exactAlarmsPermissionDelegate,
    SessionController by presetNameDialogDelegate {

    /**
     * Required value under the "preset_value" key, which is the same key the init pipeline writes
     * each refreshed preset to.
     */
    internal val preset by RequiredSavedStateDelegate<DomainPreset>(
        savedState,
        "preset_value"
    )

    /**
     * Declared after preset because computeUiState reads it. The holder starts with the access
     * state computed at construction.
     */
    val uiStateHolder =
        uiStateHolderFactory.create(preset, computeUiState())
    val uiState = uiStateHolder.uiState

    init {
        // Finds this preset by id in each stored-presets emission. After a deletion, filterNotNull
        // drops the null, so the state keeps the last version. The saved-state write happens
        // before access is recomputed. combine waits until both flows have emitted and then
        // re-runs on either, so a tier change recomputes access for the same preset.
        useCases.observePresetsUseCase.presets()
            .map { presets -> presets.find { it.id == preset.id } }
            .filterNotNull()
            .onEach { savedState["preset_value"] = it }
            .combine(userTierProvider.userTierFlow) { updatedPreset, _ ->
                uiStateHolder.updateState(
                    preset = updatedPreset,
                    workoutAccess = computeUiState()
                )
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    internal fun showSubscription(placement: SubscriptionPlacement) {
        // The placement depends on the exercise count and the imported flag, the same inputs that
        // the access evaluation uses.
        val subscriptionPlacement = subscriptionPlacementResolver.resolvePlacement(
            placement,
            preset.exercises.size,
            preset.imported
        )
        sendRoute(Subscription(subscriptionPlacement))
    }

    override fun onProgress(id: Long, name: String) {
        viewModelScope.launch {
            // Only the name differs in the saved copy, and the UI state is not updated here.
            useCases.updatePresetUseCase(preset.copy(name = name))
        }
    }

    override fun onStart() {
        onStop()
        analytics.logEvent("RenameDialogCancelClick") {}
    }

    override suspend fun initialize() {
        // Recomputes access from the current preset, as at construction, so the holder is current
        // before the presets flow first emits.
        uiStateHolder.updateState(
            preset = preset,
            workoutAccess = computeUiState()
        )
    }

    private fun computeUiState(): PresetAccessState {
        // The evaluation uses the exercise list and the imported flag. Any result other than
        // Unrestricted or LimitedAttempts, such as Blocked, falls to the locked branch.
        val access = (workoutAccessProvider as WorkoutAccessProvider).evaluate(WorkoutAccessInput(preset.exercises, preset.imported))
         return when (access) {
             is Unrestricted -> PresetAccessState.None
             is LimitedAttempts -> {
                 val totalAttempts = access.totalAttempts
                 // With 3 total and 1 used, the text gets count 2, while the plural form is chosen
                 Limited(
                     salesCampaign = salesController.salesCampaign(),
                     bannerText = FormattedText(
                         R.string.free_sessions_left,
                         totalAttempts - access.usedAttempts,
                         totalAttempts
                     )
                 )
             }
             else -> Locked(salesController.salesCampaign(), Message2(2131952521))
         }
    }

    fun onDeleteDialogCancel() {
        analytics.logEvent("DeleteDialogCancelClick") {}
        uiStateHolder.mutableUiState.update {
            it.copy(deleteDialogState = DeleteDialogState.Hidden)
        }
    }

    /** The top bar's back button. */
    fun onBackClicked() {
        sendRoute(NavigateBack)
    }

    /** The top bar's menu: the options sheet (start, rename, edit, share, delete; see ActionDispatcher 24). */
    fun onMenuClicked() {
        val state = uiState.value
        // Takes one snapshot of the UI state for the title and total time. The pro label shows
        // only when access is Locked.
        sendCommand(ShowOptions(preset.id, state.title, state.totalTimeData.text, state.presetAccessState is Locked))
    }

    /** The start button: a locked preset opens the paywall, else the timer starts (WorkoutLoader). */
    fun onStartClicked() {
        if (uiState.value.presetAccessState is Locked) {
            showSubscription(SubscriptionPlacement.START_CONSTRUCTOR)
        } else {
            // The loader runs in viewModelScope, so clearing the view model cancels a load in
            // progress.
            viewModelScope.launch { WorkoutLoader(this@PresetViewModel).load() }
        }
    }

    /** The limited / locked banner's button. */
    fun onBannerClicked() {
        showSubscription(SubscriptionPlacement.BANNER_CONSTRUCTOR)
    }

    /** The delete dialog's Delete (SuspendTask kind 1): deletes the preset, toasts and leaves the preview. */
    fun onDeleteDialogDeleteClicked() {
        analytics.logEvent("DeleteDialogDeleteClick") {}
        viewModelScope.launch {
            // The later steps run only after deletion completes. If it throws, the dialog stays,
            // no toast shows and no navigation happens.
            useCases.deletePresetUseCase.clearPresetForWorkout(preset.id)
            uiStateHolder.mutableUiState.update { it.copy(deleteDialogState = DeleteDialogState.Hidden) }
            showToast(Message2(2131951858))
            sendRoute(NavigateBack)
        }
    }

    private companion object {}
}
