package app.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.calendar2.CalendarViewModel
import app.calendar2.CalendarViewModelFactory
import app.calendar2.UiState
import app.calendar2.WorkoutItemMapper
import app.dialog2.ExactAlarmsPermissionDelegate
import app.dialog2.NotificationsPermissionDelegate
import app.flags.PlacementResolver
import app.flags.UserTierProvider
import app.presetname.SessionController
import app.settings.proto.SettingsController
import app.state.savedStateProperty
import app.time2.AppDispatchers
import app.time2.WorkoutAccessProvider
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sharing.WorkoutShareService

/** What the options sheet of a history workout asked for (HistoryResultListener). */
enum class WorkoutAction { START, SAVE, SHARE }

/**
 * The history tab: the calendar (which day, which month) and the selected day's workouts, with
 * their options (start, save as preset, share, remove). The calendar state lives in
 * [uiStateHolder]; the selected day and month are kept in the saved state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HistoryViewModel internal constructor(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    val useCases: WorkoutUseCases,
    internal val notificationsPermissionDelegate: NotificationsPermissionDelegate,
    internal val exactAlarmsPermissionDelegate: ExactAlarmsPermissionDelegate,
    internal val workoutAccessProvider: WorkoutAccessProvider,
    internal val subscriptionPlacementResolver: PlacementResolver,
    private val presetNameDialogDelegate: SessionController,
    private val userTierProvider: UserTierProvider,
    val workoutSharer: WorkoutShareService,
    private val workoutItemMapper: WorkoutItemMapper,
    calendarFactory: CalendarViewModelFactory,
) : BaseViewModel(), SessionController by presetNameDialogDelegate {

    var selectedDate: LocalDate by savedState.savedStateProperty(KEY_SELECTED_DATE, LocalDate.now())
    var currentMonth: YearMonth by savedState.savedStateProperty(KEY_CURRENT_MONTH, YearMonth.now())
    /** Whether the calendar shows whole months or is folded (the header's toggle). */
    var calendarExpanded: Boolean by savedState.savedStateProperty(KEY_CALENDAR_EXPANDED, true)

    internal val uiStateHolder: CalendarViewModel = calendarFactory.create(today(), selectedDate, currentMonth)

    val uiState: StateFlow<UiState> = uiStateHolder.uiState

    /** True once the selected day's workouts were listed. */
    var isReady = false
        private set

    /** The analytics sink under the name the click handlers use. */
    val logger: RequestCallbacks get() = analytics

    init {
        // The list follows the selected day.
        uiStateHolder.state
            .map { it.calendarUiState.selectedDate }
            .distinctUntilChanged()
            .flatMapLatest { useCases.observeWorkoutsUseCase.getWorkoutsForDate(it) }
            .map { workoutItemMapper.toWorkoutItems(it) }
            .onEach { items ->
                uiStateHolder.state.update { it.copy(workouts = items) }
                isReady = true
            }
            .flowOn(dispatchers.background)
            .launchIn(viewModelScope)
        // The calendar marks the days that hold workouts.
        useCases.observeWorkoutDatesUseCase.workoutDates()
            .onEach { dates -> uiStateHolder.state.update { it.copy(calendarUiState = it.calendarUiState.copy(workoutDates = dates)) } }
            .flowOn(dispatchers.background)
            .launchIn(viewModelScope)
        // Today follows the clock: the date, the time zone or the time set (released with the view model).
        val context = app.context.AppContext.get()
        val receiver = TimerBroadcastReceiver(this)
        context.registerReceiver(receiver, timeChangeFilter())
        addCloseable(app.base.ReceiverRegistration(context, receiver, 1))
    }

    fun today(): LocalDate = LocalDate.now()

    fun todayMonth(): YearMonth = YearMonth.from(today())

    fun selectDate(date: LocalDate) {
        selectedDate = date
        uiStateHolder.selectDate(date)
    }

    fun showMonth(month: YearMonth) {
        currentMonth = month
        uiStateHolder.showMonth(month)
    }

    /** The month picked in the month picker: shown, and the calendar scrolls to it. */
    suspend fun selectMonth(month: YearMonth) {
        showMonth(month)
        sendCommand(ScrollToMonth(month))
    }

    /** The tab was reselected: the list scrolls down, then [callback] runs. */
    suspend fun scrollToBottom(callback: () -> Unit) {
        sendCommand(ScrollToBottom { callback() })
    }

    fun navigate(route: app.base.Route) = sendRoute(route)

    /** A workout row was clicked: its detail, or the featured workout it was (CallbackDispatcher). */
    suspend fun showWorkout(item: app.calendar2.WorkoutItem) = OpenWorkoutAction(this, item).openFullscreen()

    /** Back from the fullscreen timer: the tier may have changed there (the paywall), so it is read again. */
    fun showSubscriptionScreen() {
        userTierProvider.refreshTier()
    }

    suspend fun workoutAction(id: Long, action: WorkoutAction) {
        when (action) {
            WorkoutAction.START -> StartWorkoutAction(this, id)()
            // The name dialog opens with the workout's name; its confirm (onProgress) saves the preset.
            WorkoutAction.SAVE -> {
                val workout = useCases.getWorkoutByIdUseCase.getWorkout(id) ?: return
                presetNameDialogDelegate.onComplete(id, workout.name)
            }
            WorkoutAction.SHARE -> {
                val workout = useCases.getWorkoutByIdUseCase.getWorkout(id) ?: return
                workoutSharer.shareWorkout(workout)
            }
        }
    }

    /** The name dialog's confirm: a preset is made from the workout under that name. */
    override fun onProgress(positionMs: Long, messageKey: String) {
        viewModelScope.launch {
            useCases.createPresetFromWorkoutUseCase(positionMs, messageKey)
            presetNameDialogDelegate.onStop()
        }
    }

    companion object {
        private const val KEY_SELECTED_DATE = "com.zenrolio.interval.timer.feature.history.SELECTED_DATE"
        private const val KEY_CURRENT_MONTH = "com.zenrolio.interval.timer.feature.history.CURRENT_MONTH"
        private const val KEY_CALENDAR_EXPANDED = "com.zenrolio.interval.timer.feature.history.CALENDAR_EXPANDED"

        /** The saved-state properties, in declaration order (the history analytics lambdas read them). */
        val delegatedProperties = arrayOf(HistoryViewModel::selectedDate, HistoryViewModel::currentMonth, HistoryViewModel::calendarExpanded)
    }
}
