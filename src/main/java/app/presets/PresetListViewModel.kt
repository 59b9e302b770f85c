package app.presets
import app.analytics2.logEvent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.CommonUtils
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.callbacks3.ActionDispatcher
import app.dialog2.ExactAlarmsPermissionDelegate
import app.dialog2.NotificationsPermissionDelegate
import app.flags.PlacementResolver
import app.flags.UserTierProvider
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlinx.collections.immutable.toImmutableList
import app.playback.SuspendActionLambda
import app.presetname.SessionController
import app.presets.ui.FeaturedItem
import app.presets.ui.ItemSource
import app.presets.ui.PresetItem
import app.timer.params.TimerParams
import app.text.Message2
import app.tracking.setStringParam
import ui.preset.VisiblePresetState
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.AttemptPolicy
import app.flags.UserTier
import app.flags.SubscriptionPlacement
import app.presets.ui.ProBannerState
import app.presets.ui.VisibleSalesCampaign
import com.zenrolio.interval.timer.feature.workouts.internal.SharedPreset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharing.WorkoutShareService

/**
 * The notification, exact-alarm and preset-name members forward to the matching injected delegate,
 * so no permission or dialog state is kept here.
 */
class PresetListViewModel internal constructor(savedState: SavedStateHandle, override val dispatchers: AppDispatchers, override val analytics: RequestCallbacks, override val settingsController: SettingsController, val useCases: PresetUseCases, internal val notificationsPermissionDelegate: NotificationsPermissionDelegate, internal val exactAlarmsPermissionDelegate: ExactAlarmsPermissionDelegate, internal val uiStateHolder: ItemSource, private val presetNameDialogDelegate: SessionController, private val userTierProvider: UserTierProvider, val workoutSharer: WorkoutShareService, internal val workoutAccessProvider: AttemptPolicy, internal val subscriptionPlacementResolver: PlacementResolver) : BaseViewModel(), NotificationsPermissionDelegate, ExactAlarmsPermissionDelegate, SessionController {
    /** The user's tier, for the pro/free type of the shared-workout event (DispatchLambda2 22). */
    val premiumState: UserTierProvider get() = userTierProvider

    internal val uiState = uiStateHolder.state
    internal var presets: List<*> = emptyList<Any?>()

    override val events2
        get() = notificationsPermissionDelegate.events2

    override val exactAlarmsEvents
        get() = exactAlarmsPermissionDelegate.exactAlarmsEvents

    override fun getState() = presetNameDialogDelegate.getState()

    init {
        val presetsFlow = useCases.observePresetsUseCase.presets()
        val userTierFlow = userTierProvider.stateFlow.onEach { tier ->
            // The sales banner is shown to everyone without PRO.
            val stateHolder = uiStateHolder as app.presets.ui.PresetListViewModel
            stateHolder._state.update { state ->
                state.copy(proBannerState = if (tier != UserTier.PRO) VisibleSalesCampaign(stateHolder.salesController.salesCampaign) else ProBannerState.Hidden)
            }
        }
        val settingsFlow = settingsController.flow
        // Each collection of this flow starts its own collection of settingsFlow, so every
        // collector gets a separate settings subscription.
        val repeatCountFlow = object : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                settingsFlow.collect(RepeatCountCollector(collector))
            }
        }
        // Presets, user tier and repeat count are combined; only the preset list is passed on.
        val combinedFlow = combine(presetsFlow, userTierFlow, repeatCountFlow.distinctUntilChanged(), ::Triple)
        val presetListFlow = object : Flow<List<*>> {
            override suspend fun collect(collector: FlowCollector<List<*>>) {
                combinedFlow.collect(PresetListCollector(collector))
            }
        }
        // flowOn moves every stage above it, including both onEach steps, to the background
        // dispatcher. Collection ends when viewModelScope is cancelled.
        presetListFlow.onStart { SuspendActionLambda(this@PresetListViewModel, 1).invoke(this) }
            .onEach { presets = it }
            .onEach { uiStateHolder.setPresets(it.filterIsInstance<DomainPreset>()) }
            .flowOn(dispatchers.background)
            .launchIn(viewModelScope)
        // This settings subscription is separate from the preset pipeline and runs its action on
        // every settings emission.
        settingsController.flow
            .onEach { settings ->
                // The workouts tab dot shows for users of the old version until they visit the tab.
                val stateHolder = uiStateHolder as app.presets.ui.PresetListViewModel
                stateHolder._state.update {
                    it.copy(dotIndicatorVisible = !settings.appState.workoutsTabVisitedAfterConstructorUpdate && stateHolder.userInfoProvider.hasLegacyVersion)
                }
            }
            .flowOn(dispatchers.background)
            .launchIn(viewModelScope)
    }

    override fun onProgress(id: Long, name: String) {
        // The rename runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            // If no preset exists for the id, the rename is dropped without any error.
            val existingPresetData = useCases.getPresetByIdUseCase.findPreset(id) ?: return@launch
            // The fetched preset is changed in place and then saved back whole.
            useCases.updatePresetUseCase(existingPresetData.copy(name = name))
        }
    }

    override suspend fun requestExactAlarmsPermission() = exactAlarmsPermissionDelegate.requestExactAlarmsPermission()

    override suspend fun awaitExactAlarmsResult() = exactAlarmsPermissionDelegate.awaitExactAlarmsResult()

    override suspend fun collectWithScope(block: suspend () -> Unit) = exactAlarmsPermissionDelegate.collectWithScope(block)

    override suspend fun awaitResult() = notificationsPermissionDelegate.awaitResult()

    override suspend fun requestPermission() = notificationsPermissionDelegate.requestPermission()

    override suspend fun checkPermission() = notificationsPermissionDelegate.checkPermission()

    override suspend fun collectWithScope2(action: suspend () -> Unit) = notificationsPermissionDelegate.collectWithScope2(action)

    override suspend fun initialize() {
        // This suspends until the background work finishes, so callers resume only after it
        // completes.
        withContext(dispatchers.background) {
            uiStateHolder.setPresets(presets.filterIsInstance<DomainPreset>())
            uiStateHolder.setFeaturedWorkouts(BraveTia.entries.toImmutableList())
        }
    }

    override fun onStart() {
        // onStop runs before logging, so the delegate is already stopped even if logging throws.
        onStop()
        analytics.logEvent("RenameDialogCancelClick", ActionDispatcher(28))
    }

    override fun onStop() {
        presetNameDialogDelegate.onStop()
    }

    override fun onComplete(id: Long, name: String?) {
        presetNameDialogDelegate.onComplete(id, name)
    }

    override fun onError(input: String) {
        presetNameDialogDelegate.onError(input)
    }

    // Only workouts with more than one exercise are reported.
    fun trackPresetEdit(preset: SharedPreset, usage: String) {
        if (preset.preset.exercises.size > 1) {
            CommonUtils.registerDefault(analytics, usage)
        }
    }

    // The preset whose options sheet is open; the sheet's buttons act on it.
    private var selectedItem: PresetItem? = null

    /** Opens the preset (CallbackDispatcher 21). */
    fun onItemClicked(item: PresetItem) {
        analytics.logEvent("PresetsWorkoutClick")
        analytics.logEvent("WorkoutFullscreenShow")
        viewModelScope.launch { PresetLoadSuspendLambda(this@PresetListViewModel, item, 1).invoke(this) }
    }

    /** Shows the preset's options sheet (CallbackDispatcher 22). */
    fun onItemMenuClicked(item: PresetItem) {
        analytics.logEvent("PresetsWorkoutOptionsClick")
        analytics.logEvent("WorkoutBottomSheetOptionsShow")
        selectedItem = item
        sendCommand(ShowOptions(item))
    }

    /** Opens a featured workout (CallbackDispatcher 23). */
    fun onFeaturedItemClicked(item: FeaturedItem) {
        sendRoute(BraveTiaScreen(item.id))
    }

    /** The PRO / sales banner: opens the subscription screen (CallbackDispatcher 24). */
    internal fun onProClicked(placement: SubscriptionPlacement) {
        sendRoute(Subscription(placement))
    }

    /** Starts the selected preset through the access gate and the permission asks. */
    fun onPlayClicked() {
        val item = selectedItem ?: return
        viewModelScope.launch { PresetSelectSuspendLambda(this@PresetListViewModel, item.id).invoke(this) }
    }

    /** Opens the selected preset in the constructor. */
    fun onEditOptionsClicked() {
        val item = selectedItem ?: return
        viewModelScope.launch { PresetShareSuspendLambda(this@PresetListViewModel, item.id, 0).invoke(this) }
    }

    /** Shares the selected preset. */
    fun onShareClicked() {
        val item = selectedItem ?: return
        viewModelScope.launch { PresetShareSuspendLambda(this@PresetListViewModel, item.id, 1).invoke(this) }
    }

    /** Shows the name dialog for the selected preset. */
    fun onRenameClicked() {
        val item = selectedItem ?: return
        onComplete(item.id, item.name)
    }

    /** The options sheet's Start: logs the click, [source] naming where it came from ("BottomSheetStartClick"). */
    fun trackWorkoutStartScreen(source: String) {
        analytics.logEvent("Workout$source") { it.setStringParam("context", "presets") }
    }

    /** The options sheet's Delete: logs the click and the delete dialog it shows (as the preview screen does). */
    fun trackWorkoutDeleteAndShowAnalytics() {
        analytics.logEvent("WorkoutBottomSheetOptionsDeleteClick") { it.setStringParam("context", "presets") }
        analytics.logEvent("DeleteDialogShow") { it.setStringParam("context", "presets") }
    }

    /** Asks to delete the selected preset: shows the delete dialog with its name. */
    fun onDeleteClicked() {
        val item = selectedItem ?: return
        (uiStateHolder as app.presets.ui.PresetListViewModel)._state.update {
            it.copy(deleteDialogState = VisiblePresetState(item.name))
        }
    }

    /** The delete dialog's Cancel (ClickHandlerFunction 12). */
    fun onDeleteDialogDismissed() {
        analytics.logEvent("DeleteDialogCancelClick") { it.setStringParam("context", "presets") }
        uiStateHolder.resetSelection()
    }

    /** The delete dialog's Delete: deletes the selected preset (PresetLoadSuspendLambda kind 0). */
    fun onDeleteDialogDeleteClicked() {
        val item = selectedItem ?: return
        analytics.logEvent("DeleteDialogDeleteClick") { it.setStringParam("context", "presets") }
        viewModelScope.launch { PresetLoadSuspendLambda(this@PresetListViewModel, item, 0).invoke(this) }
    }

    /** The "+" button (ClickHandlerFunction 11): the fragment opens the constructor for a new preset. */
    fun onAddPresetClicked() {
        CommonUtils.registerDefault(analytics, "PresetsPlusClick")
        sendCommand(AddPresetCommand)
    }

    /** A shared workout link (dcintervaltimer://share?data=...): offers to add the workout. */
    fun onDeepLinkReceived(json: String, source: String?) {
        val preset = workoutSharer.parsePreset(json)
        if (preset == null) {
            analytics.logEvent("SharedWorkoutAddError")
        } else {
            sendCommand(ShowAddWorkout(SharedPreset(preset, source)))
        }
    }

    /** The add-workout dialog was confirmed: stores the shared workout as a new preset (SuspendBlocks 16). */
    fun sharePresetToHealth(preset: SharedPreset) {
        viewModelScope.launch {
            trackPresetEdit(preset, "SharedMultiWorkoutBottomSheetAddClick")
            useCases.createPresetUseCase.applyPresetAndGetDuration(TimerParams(preset.preset, appBarHint = false, tabBadgeHint = false))
            showToast(Message2(2131952237))
            analytics.logEvent("SharedWorkoutAddedToastShow")
        }
    }
}
