package app.timer.workout

import androidx.lifecycle.SavedStateHandle
import app.analytics2.RequestCallbacks
import app.assets.AssetsModuleInstaller
import app.assets.AssetsModuleInstallerLogger
import app.base.BaseViewModel
import app.time2.AppDispatchers
import savedstate.requireValue
import app.bravetia.BraveTiaParams
import app.dialog2.ActionSink
import app.dialog2.ActionSource
import app.settings.proto.SettingsController
import app.timer.workout.state.StateHolderFactory
import app.tracking.registerDefault
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutPreviewViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    settingsController: SettingsController,
    internal val useCases: TimerUseCases,
    internal val notificationsPermissionDelegate: ActionSource,
    internal val exactAlarmsPermissionDelegate: ActionSink,
    private val assetsModuleInstaller: AssetsModuleInstaller,
    private val assetsModuleInstallerLogger: AssetsModuleInstallerLogger,
    uiStateHolderFactory: StateHolderFactory,
): BaseViewModel(), ActionSource by notificationsPermissionDelegate, ActionSink by exactAlarmsPermissionDelegate {

    /**
     * requireNotNull throws when the saved id matches no featured workout, so this screen cannot
     * exist without a valid one.
     */
    internal val workout = requireNotNull(
        BraveTia.fromId(
            savedState.requireValue<Int>(WORKOUT_ID_KEY)
        )
    )

    private val previewStateHolder = uiStateHolderFactory.invoke(workout)
    val uiState = previewStateHolder.uiState

    init {
        // Preview analytics are reported only on the first open of this screen
        savedState.get<Boolean>("first_time_open")
            .let { it ?: true }
            .takeIf { it }
            ?.let {
                // Each featured workout reports its own show event name.
                when (workout) {
                    BraveTia.ABS -> analytics.registerDefault("AbsWorkoutPreviewShow")
                    BraveTia.UPPER_BODY -> analytics.registerDefault("UpperBodyWorkoutPreviewShow")
                    BraveTia.LOWER_BODY -> analytics.registerDefault("LowerBodyWorkoutPreviewShow")
                    BraveTia.HIIT ->  analytics.registerDefault("HiitWorkoutPreviewShow")
                }
                // Kept in saved state, so a recreated view model for this screen does not report
                // the event again.
                savedState["first_time_open"] = false
            }

        // Installation starts right away; loadData repeats it on the default dispatcher.
        installAssetsModule()
    }

    override suspend fun loadData() {
        withContext(dispatchers.default) {
            installAssetsModule()
        }
    }

    fun installAssetsModule() {
        assetsModuleInstaller.installFeaturedAssetsModule()
    }

    /**
     * Runs in the caller's scope, so cancelling that scope cancels the start, not the view model.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            // The preset id is the stub one and the excluded list is empty, so no exercise of the
            // workout is skipped.
            val params = BraveTiaParams(
                presetId = DomainPreset.Stub.id,
                workout = workout,
                excludedExercises = emptyList()
            )

            // The timer starts only from inside both permission wrappers, with exact alarms
            // outermost and notifications inside it.
            exactAlarmsPermissionDelegate.runWithExactAlarmsPermission {
                notificationsPermissionDelegate.runWithNotificationsPermission {
                    useCases.createAndStartTimerUseCase.start(params)
                    // Navigation happens only after start has returned.
                    sendRoute(FocusStateListener)
                }
            }
        }
    }

    internal companion object {
        private const val WORKOUT_ID_KEY = "workout_id"
    }
}
