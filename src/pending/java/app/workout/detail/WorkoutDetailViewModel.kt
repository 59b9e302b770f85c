package app.workout.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.dialog2.ExactAlarmsPermissionDelegate
import app.dialog2.NotificationsPermissionDelegate
import app.bravetia.CreateAndStartTimerParams
import app.flags.SalesController
import app.flags.SubscriptionPlacementResolver
import app.flags.UserTierProvider
import app.message.FormattedText
import app.message.TextResource
import app.presets.PresetNameDialogDelegate
import app.promo.platform.WorkoutSharer
import app.session.Hidden
import app.session.LimitedAccess
import app.session.Locked
import app.session.ProLabelState
import app.session.WorkoutStateHolderFactory
import app.session.WorkoutUiState
import app.settings.proto.SettingsController
import app.state.delegates.RequiredSavedStateDelegate
import app.time2.AppDispatchers
import app.time2.Blocked
import app.time2.LimitedAttempts
import app.time2.Unlocked
import app.time2.WorkoutAccessProvider
import app.workout.mapper.toWorkoutExercises
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WorkoutDetailViewModel(
    private val context: Context,
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    settingsController: SettingsController,
    private val useCases: WorkoutUseCases,
    private val presetNameDialogDelegate: PresetNameDialogDelegate,
    private val notificationsPermissionDelegate: NotificationsPermissionDelegate,
    private val exactAlarmsPermissionDelegate: ExactAlarmsPermissionDelegate,
    userTierProvider: UserTierProvider,
    private val workoutSharer: WorkoutSharer,
    private val workoutAccessProvider: WorkoutAccessProvider,
    private val salesController: SalesController,
    private val subscriptionPlacementResolver: SubscriptionPlacementResolver,
    uiStateHolderFactory: WorkoutStateHolderFactory,
) : BaseViewModel(),
    PresetNameDialogDelegate by presetNameDialogDelegate,
    NotificationsPermissionDelegate by notificationsPermissionDelegate,
    ExactAlarmsPermissionDelegate by exactAlarmsPermissionDelegate {
    /**
     * Snapshot the screen was opened with; observed updates never write back here, so delete,
     * start, share and paywall use this value.
     */
    private val workout: DomainWorkout by RequiredSavedStateDelegate(savedState, VALUE_KEY)
    /**
     * Must stay below workout: initializers run in order and resolveProLabelState reads workout.
     */
    private val uiStateHolder = uiStateHolderFactory.createHolder(workout, resolveProLabelState())

    val uiState: StateFlow<WorkoutUiState> = uiStateHolder.state

    init {
        // Refreshes the ui state whenever the workout or the user tier changes.
        useCases.observeWorkoutsUseCase(workout.date)
            .map { workouts -> workouts.first { it.id == workout.id } }
            .catch { emit(workout) }
            .distinctUntilChanged()
            .catch { sendRoute(Back) }
            .combine(userTierProvider.stateFlow) { updatedWorkout, _ ->
                uiStateHolder.updateFromWorkout(updatedWorkout, resolveProLabelState())
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    override val events2 get() = notificationsPermissionDelegate.events2

    /**
     * Only the preset name dialog delegate is stopped here.
     */
    override fun onStop() {
        presetNameDialogDelegate.onStop()
    }

    override val events get() = exactAlarmsPermissionDelegate.events

    /**
     * Dismissing the dialog is handled the same as stopping.
     */
    override fun onDismissPresetNameDialog() {
        onStop()
    }

    override fun onSave(id: Long, name: String) {
        // The dialog closes and the toast shows only after the preset is created; a failure skips
        // both.
        viewModelScope.launch {
            useCases.createPresetFromWorkoutUseCase(id, name)
            onStop()
            showToast(TextResource(R.string.create_preset_created))
        }
    }

    override suspend fun shareWorkout() {
        withContext(dispatchers.default) {
            workoutSharer.share(context, workout)
        }
    }

    // The limited-attempts label shows the remaining runs out of the allowed total.
    private fun resolveProLabelState(): ProLabelState =
        when (val access = workoutAccessProvider.canAccess(workout.toWorkoutExercises())) {
            is Blocked -> Hidden
            is LimitedAttempts -> LimitedAccess(
                campaign = salesController.campaign(),
                remainingText = FormattedText(
                    R.string.only_x_runs_remaining_format,
                    access.totalRunsAllowed - access.usedRuns,
                    access.totalRunsAllowed,
                ),
            )
            is Unlocked -> Locked
        }

    fun onDeleteWorkout() {
        viewModelScope.launch {
            useCases.deleteWorkoutUseCase(workout.id)
            // The holder is cleared before the back route is sent.
            uiStateHolder.reset()
            sendRoute(Back)
            showToast(TextResource(2131952338))
        }
    }

    fun onStartWorkout() {
        viewModelScope.launch {
            // The timer is created only inside the exact-alarms permission wrapper.
            val params = CreateAndStartTimerParams(workout.presetId, null, workout.exercises)
            exactAlarmsPermissionDelegate.runWithExactAlarmsPermission {
                useCases.createAndStartTimerUseCase(params)
            }
        }
    }

    fun openSubscription(placement: String) {
        // Placement depends on the snapshot's exercise count and imported flag.
        val paywallPlacement = subscriptionPlacementResolver.resolve(placement, exerciseCount = workout.exercises.size, isImported = workout.imported)
        sendRoute(Subscription(paywallPlacement))
    }

    companion object {
        /**
         * Key the workout argument must be stored under in the saved state.
         */
        private const val VALUE_KEY = "workout_value"
    }
}
