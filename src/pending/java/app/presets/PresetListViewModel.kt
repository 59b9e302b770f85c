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
import app.onboarding.BackgroundTask
import app.playback.SuspendActionLambda
import app.presetname.SessionController
import app.presets.ui.ItemSource
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.AttemptPolicy
import app.timer.tasks.ActionContinuation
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharing.WorkoutShareService

/**
 * The notification, exact-alarm and preset-name members forward to the matching injected delegate,
 * so no permission or dialog state is kept here.
 */
class PresetListViewModel(savedState: SavedStateHandle, override val dispatchers: AppDispatchers, override val analytics: RequestCallbacks, override val settingsController: SettingsController, val useCases: PresetUseCases, internal val notificationsPermissionDelegate: NotificationsPermissionDelegate, internal val exactAlarmsPermissionDelegate: ExactAlarmsPermissionDelegate, internal val uiStateHolder: ItemSource, private val presetNameDialogDelegate: SessionController, private val userTierProvider: UserTierProvider, val workoutSharer: WorkoutShareService, internal val workoutAccessProvider: AttemptPolicy, internal val subscriptionPlacementResolver: PlacementResolver) : BaseViewModel(), NotificationsPermissionDelegate, ExactAlarmsPermissionDelegate, SessionController {

    internal val uiState = uiStateHolder.state
    internal var presets: List<*> = emptyList<Any?>()

    override val events2
        get() = notificationsPermissionDelegate.events2

    override val exactAlarmsEvents
        get() = exactAlarmsPermissionDelegate.exactAlarmsEvents

    override fun getState() = presetNameDialogDelegate.getState()

    init {
        val presetsFlow = useCases.observePresetsUseCase.presets()
        val userTierFlow = userTierProvider.stateFlow.onEach(ActionContinuation(this, null, 4))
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
            .onEach(PresetListAction(this, null, 0))
            .onEach { uiStateHolder.setPresets(it.filterIsInstance<DomainPreset>()) }
            .flowOn(dispatchers.background)
            .launchIn(viewModelScope)
        // This settings subscription is separate from the preset pipeline and runs its action on
        // every settings emission.
        settingsController.flow
            .onEach(PresetListAction(this, null, 1))
            .flowOn(dispatchers.background)
            .launchIn(viewModelScope)
    }

    override fun onProgress(id: Long, name: String) {
        // The rename runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            // If no preset exists for the id, the rename is dropped without any error.
            val existingPresetData = useCases.getPresetByIdUseCase(id) ?: return@launch
            // The fetched preset is saved back whole with the new name.
            useCases.updatePresetUseCase(existingPresetData.copy(name = name))
        }
    }

    override suspend fun requestExactAlarmsPermission() = exactAlarmsPermissionDelegate.requestExactAlarmsPermission()

    override suspend fun awaitExactAlarmsResult() = exactAlarmsPermissionDelegate.awaitExactAlarmsResult()

    override suspend fun collectWithScope(block: (Any?) -> Unit) = exactAlarmsPermissionDelegate.collectWithScope(block)

    override suspend fun awaitResult() = notificationsPermissionDelegate.awaitResult()

    override suspend fun requestPermission() = notificationsPermissionDelegate.requestPermission()

    override suspend fun checkPermission() = notificationsPermissionDelegate.checkPermission()

    override suspend fun collectWithScope2(block: (Any?) -> Unit) = notificationsPermissionDelegate.collectWithScope2(block)

    override suspend fun initialize() {
        // This suspends until the background work finishes, so callers resume only after it
        // completes.
        withContext(dispatchers.background, BackgroundTask(this, null, 5))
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
}
