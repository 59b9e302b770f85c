/*
 * Backs the workout detail screen with a workout read from saved state and a state holder built
 * from it. The holder is kept current by watching that date's workouts together with the user
 * tier. Options-sheet choices go to use cases, to sharing, to the delete dialog, or to the paywall
 * route when access is Blocked. Preset naming and the two permission flows come in by interface
 * delegation.
 */
package app.workout.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.dialog2.ExactAlarmsPermissionDelegate
import app.dialog2.NotificationsPermissionDelegate
import app.bravetia.BraveTiaParams as CreateAndStartTimerParams
import app.flags.SalesController
import app.flags.SubscriptionPlacementResolver
import app.flags.UserTierProvider
import app.flags.SubscriptionPlacement
import app.text.FormattedText
import app.text.Message2 as TextResource
import app.presetname.SessionController as PresetNameDialogDelegate
import sharing.WorkoutShareService as WorkoutSharer
import app.session.Hidden
import app.session.LimitedAccess
import app.session.RemoveFromHistoryDialog
import app.session.Locked
import app.session.ProLabelState
import app.session.WorkoutStateHolderFactory
import app.session.WorkoutUiState
import app.settings.proto.SettingsController
import app.state.delegates.RequiredSavedStateDelegate
import app.time2.AppDispatchers
import app.time2.Blocked
import app.time2.LimitedAttempts
import app.time2.WorkoutAccessProvider
import app.time2.WorkoutAccessInput
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutDetailViewModel internal constructor(
    val context: Context,
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val useCases: WorkoutUseCases,
    private val presetNameDialogDelegate: PresetNameDialogDelegate,
    private val notificationsPermissionDelegate: NotificationsPermissionDelegate,
    private val exactAlarmsPermissionDelegate: ExactAlarmsPermissionDelegate,
    userTierProvider: UserTierProvider,
    val workoutSharer: WorkoutSharer,
    val workoutAccessProvider: WorkoutAccessProvider,
    private val salesController: SalesController,
    private val subscriptionPlacementResolver: SubscriptionPlacementResolver,
    uiStateHolderFactory: WorkoutStateHolderFactory,
) : BaseViewModel(),
    PresetNameDialogDelegate by presetNameDialogDelegate,
    NotificationsPermissionDelegate by notificationsPermissionDelegate,
    ExactAlarmsPermissionDelegate by exactAlarmsPermissionDelegate {
    /**
     * Declared before uiStateHolder, currentWorkout and the init block, all of which read it while
     * the object is being built.
     */
    val workout: DomainWorkout by RequiredSavedStateDelegate(savedState, VALUE_KEY)
    /**
     * Seeded from the saved workout so a state exists before init's observation first emits; for
     * example, LimitedAttempts with totalAttempts 3 and usedAttempts 1 gives banner arguments 2
     * and 3.
     */
    internal val uiStateHolder = uiStateHolderFactory.createHolder(workout, resolveProLabelState())

    /** The workout as last observed (a save as preset links it to the preset); the options menu reads it. */
    var currentWorkout: DomainWorkout = workout
        /**
         * Assigned only inside init's combine, which runs on dispatchers.default because of
         * flowOn.
         */
        private set

    val uiState: StateFlow<WorkoutUiState> = uiStateHolder.state

    init {
        // Refreshes the ui state whenever the workout or the user tier changes.
        useCases.observeWorkoutsUseCase.getWorkoutsForDate(workout.date)
            .map { workouts -> workouts.first { it.id == workout.id } }
            .catch { emit(workout) }
            .distinctUntilChanged()
            .catch { sendRoute(Back) }
            .combine(userTierProvider.stateFlow) { updatedWorkout, _ ->
                currentWorkout = updatedWorkout
                // If the workout is missing from the list, first throws and the first catch emits
                // the saved workout, which also ends that flow. combine then keeps that last
                // workout and still reacts to tier changes. The tier value itself is ignored and
                // only triggers a fresh PRO label.
                uiStateHolder.updateFromWorkout(updatedWorkout, resolveProLabelState())
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    override val events2 get() = notificationsPermissionDelegate.events2

    /**
     * Passes straight to the preset name delegate; onStart and onProgress also reach that delegate
     * through here.
     */
    override fun onStop() {
        presetNameDialogDelegate.onStop()
    }

    override val exactAlarmsEvents get() = exactAlarmsPermissionDelegate.exactAlarmsEvents

    override fun onStart() {
        onStop()
    }

    /**
     * onStop and the toast run only after the preset use case returns, and are skipped if it
     * throws.
     */
    override fun onProgress(id: Long, name: String) {
        viewModelScope.launch {
            useCases.createPresetFromWorkoutUseCase(id, name)
            onStop()
            showToast(TextResource(R.string.create_preset_created))
        }
    }

    /**
     * Rebuilds the state with the workout's access as it is now, off the main thread (WorkoutFragment:
     * a run started from this screen has finished, so its free runs may have changed).
     */
    fun refresh() {
        // The state uses currentWorkout, but resolveProLabelState still reads exercises and
        // imported from the saved workout.
        viewModelScope.launch(dispatchers.default) {
            uiStateHolder.updateFromWorkout(currentWorkout, resolveProLabelState())
        }
    }

    /**
     * Suspends the caller until the saved workout, not currentWorkout, has been handed to the
     * sharer on dispatchers.default.
     */
    suspend fun shareWorkout() {
        withContext(dispatchers.default) {
            workoutSharer.shareWorkout(workout)
        }
    }

    // The limited-attempts label shows the remaining runs out of the allowed total.
    internal fun resolveProLabelState(): ProLabelState =
        when (val access = workoutAccessProvider.evaluate(WorkoutAccessInput(workout.exercises, workout.imported))) {
            is Blocked -> Locked
            is LimitedAttempts -> LimitedAccess(
                salesCampaign = salesController.campaign(),
                bannerText = FormattedText(
                    R.string.only_x_runs_remaining_format,
                    access.totalAttempts - access.usedAttempts,
                    access.totalAttempts,
                ),
            )
            else -> Hidden
        }

    /**
     * The delete finishes before the dialog is cleared, Back is routed and the toast shows; if it
     * throws, none of these run.
     */
    fun onDeleteWorkout() {
        viewModelScope.launch {
            useCases.deleteWorkoutUseCase(workout.id)
            uiStateHolder.clearDialog()
            sendRoute(Back)
            showToast(TextResource(2131952338))
        }
    }

    fun onStartWorkout() {
        viewModelScope.launch {
            val params = CreateAndStartTimerParams(workout.presetId, null, workout.exercises)
            // The start runs inside the block given to the exact alarms delegate's
            // collectWithScope; within it, LaunchPermission is routed only after the timer use
            // case returns.
            exactAlarmsPermissionDelegate.collectWithScope {
                useCases.createAndStartTimerUseCase(params)
                sendRoute(LaunchPermission)
            }
        }
    }

    /**
     * The options sheet's choice, by its button key (null when the sheet closed without one): save
     * opens the name dialog, start runs the workout unless it needs PRO, remove asks first, share
     * sends the workout.
     */
    fun onOptionsSelected(key: String?) {
        // A null or unrecognized key matches no branch and does nothing.
        when (key) {
            "com.zenrolio.interval.timer.feature.workout.KEY_SAVE_ID" -> {
                analytics.requestData("WorkoutBottomSheetOptionsSavePresetClick") { }
                // Passes the saved workout's id and name to onComplete, which this class inherits
                // rather than declares.
                onComplete(workout.id, workout.name)
            }
            "com.zenrolio.interval.timer.feature.workout.KEY_START_ID" -> {
                analytics.requestData("WorkoutBottomSheetOptionsStartClick") { }
                // Access is evaluated again when tapped; only Blocked leads to the paywall, while
                // LimitedAttempts and any other result start the run.
                if (workoutAccessProvider.evaluate(WorkoutAccessInput(workout.exercises, workout.imported)) is Blocked) {
                    openSubscription(SubscriptionPlacement.START_CONSTRUCTOR_FROM_BSH)
                } else {
                    onStartWorkout()
                }
            }
            "com.zenrolio.interval.timer.feature.workout.KEY_REMOVE_ID" -> {
                analytics.requestData("RemoveFromHistoryDialogShow") { }
                analytics.requestData("WorkoutBottomSheetOptionsRemoveHistoryClick") { }
                // Writes the dialog straight into the state; onDeleteWorkout later clears it
                // through clearDialog.
                uiStateHolder.state.update { it.copy(deleteDialogState = RemoveFromHistoryDialog) }
            }
            "com.zenrolio.interval.timer.feature.workout.KEY_SHARE_ID" -> {
                analytics.requestData("WorkoutBottomSheetOptionsShareClick") { }
                // Launched here because shareWorkout suspends and this handler does not.
                viewModelScope.launch { shareWorkout() }
            }
        }
    }

    internal fun openSubscription(placement: SubscriptionPlacement) {
        // The resolver also gets the exercise count and imported flag, so the route may carry a
        // placement other than the one requested.
        val paywallPlacement = subscriptionPlacementResolver.resolvePlacement(placement, workout.exercises.size, workout.imported)
        sendRoute(Subscription(paywallPlacement))
    }

    companion object {
        private const val VALUE_KEY = "workout_value"
    }
}
