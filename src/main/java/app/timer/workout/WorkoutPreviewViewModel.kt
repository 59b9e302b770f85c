/*
 * Drives a workout preview screen for the BraveTia value whose id is read from saved state, with
 * the UI state coming from a holder built for that workout. Construction logs a per-workout
 * preview event at most once per saved-state lifetime and requests the featured assets module
 * install. Starting a run builds timer params and calls the create-and-start use case inside the
 * two permission delegates' collectWithScope blocks, then sends the result route. The delegates'
 * members are also exposed directly on this class through interface delegation.
 */
package app.timer.workout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.CallbackDispatcher
import app.analytics.ViewModelRefAction
import app.analytics2.RequestCallbacks
import app.assets.AssetsModuleInstaller
import app.assets.AssetsModuleInstallerLogger
import app.base.BaseViewModel
import app.time2.AppDispatchers
import savedstate.requireValue
import app.bravetia.BraveTiaParams
import app.dialog2.ExactAlarmsPermissionDelegate
import app.dialog2.NotificationsPermissionDelegate
import app.settings.proto.SettingsController
import app.timer.workout.state.StateHolderFactory
import app.analytics2.logEvent
import bravetia.OpenResultRoute
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutPreviewViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    internal val useCases: TimerUseCases,
    internal val notificationsPermissionDelegate: NotificationsPermissionDelegate,
    internal val exactAlarmsPermissionDelegate: ExactAlarmsPermissionDelegate,
    private val assetsModuleInstaller: AssetsModuleInstaller,
    val assetsModuleInstallerLogger: AssetsModuleInstallerLogger,
    uiStateHolderFactory: StateHolderFactory,
): BaseViewModel(), NotificationsPermissionDelegate by notificationsPermissionDelegate, ExactAlarmsPermissionDelegate by exactAlarmsPermissionDelegate {

    /**
     * Construction throws IllegalArgumentException when BraveTia.fromId returns null for the
     * stored id.
     */
    internal val workout = requireNotNull(
        BraveTia.fromId(
            savedState.requireValue<Int>(WORKOUT_ID_KEY)
        )
    )

    /**
     * Built once per ViewModel; refresh later updates this same holder for the same workout.
     */
    internal val previewStateHolder = uiStateHolderFactory.invoke(workout)
    val uiState = previewStateHolder.uiState

    init {
        // Preview analytics are reported only on the first open of this screen
        savedState.get<Boolean>("first_time_open")
            .let { it ?: true }
            .takeIf { it }
            ?.let {
                // Each listed workout logs its own event name.
                when (workout) {
                    BraveTia.ABS -> analytics.logEvent("AbsWorkoutPreviewShow")
                    BraveTia.UPPER_BODY -> analytics.logEvent("UpperBodyWorkoutPreviewShow")
                    BraveTia.LOWER_BODY -> analytics.logEvent("LowerBodyWorkoutPreviewShow")
                    BraveTia.HIIT ->  analytics.logEvent("HiitWorkoutPreviewShow")
                }
                savedState["first_time_open"] = false
            }

        // Runs on the constructing thread, and initialize requests the install again, so the
        // installer can receive two calls.
        installAssetsModule()
    }

    override suspend fun initialize() {
        // Moves the install onto the default dispatcher rather than the caller's context.
        withContext(dispatchers.default) {
            installAssetsModule()
        }
    }

    fun installAssetsModule() {
        assetsModuleInstaller.installFeaturedAssetsModule()
    }

    /**
     * Rebuilds the preview's texts and exercise rows off the main thread, keeping its assets
     * state (BraveTiaFragment: a run started from this screen has finished).
     */
    fun refresh() {
        // Tied to viewModelScope, so a pending refresh is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatchers.default) {
            previewStateHolder.refresh(workout)
        }
    }

    // The screen's callbacks. R8 folded their bodies into ViewModelRefAction (15: the start /
    // try-again button) and CallbackDispatcher (13: an exercise row); these run them.
    fun onWorkoutActionButtonClicked() {
        ViewModelRefAction(0, this, WorkoutPreviewViewModel::class.java, "onWorkoutActionButtonClicked", "onWorkoutActionButtonClicked()V", 0, 15).invoke()
    }

    fun onItemClicked(exercise: FeaturedExercise) {
        CallbackDispatcher(13, this).invoke(exercise)
    }

    fun start(scope: CoroutineScope) {
        // Uses the caller's scope, so the run's lifetime is the caller's and not this ViewModel's.
        scope.launch {
            // Uses the stub preset's id and an empty exercise list, so only the workout value
            // selects the run.
            val params = BraveTiaParams(
                presetId = DomainPreset.Stub.id,
                braveTia = workout,
                exercises = emptyList()
            )

            // The exact-alarm block wraps the notification block, which wraps the start; the
            // result route is sent only after start returns.
            exactAlarmsPermissionDelegate.collectWithScope {
                notificationsPermissionDelegate.collectWithScope2 {
                    useCases.createAndStartTimerUseCase.start(params)
                    sendRoute(OpenResultRoute)
                }
            }
        }
    }

    internal companion object {
        /**
         * Saved-state key whose Int value selects the workout.
         */
        private const val WORKOUT_ID_KEY = "workout_id"
    }
}
