/*
 * Keeps the calendar screen's state in one MutableStateFlow, builds its first value from the
 * constructor arguments, and exposes it read-only as uiState. Each public method changes the state
 * through update and copy, touching only its own fields. showMonth and selectDate recompute the
 * Today button together with the month title or the selected date, and resetState hides the remove
 * dialog. The week header labels are computed once, at construction, from the regional first day
 * of week and the default locale. The pro banner state is also taken from getSalesState at that
 * point.
 */
package app.calendar2

import app.flags.SalesController
import app.flags.UserTierProvider
import app.time2.RegionalPreferencesProvider
import app.timeformat.NumberFormatter
import app.timeformat.YearMonthFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

class CalendarViewModel(
    today: LocalDate,
    selectedDay: LocalDate,
    currentMonth: YearMonth,
    private val numberFormatter: NumberFormatter,
    private val yearMonthFormatter: YearMonthFormatter,
    private val workoutItemMapper: WorkoutItemMapper,
    private val regionalPreferencesProvider: RegionalPreferencesProvider,
    private val userTierProvider: UserTierProvider,
    private val salesController: SalesController
) {
    /**
     * Internal so code in the same module can write to it. Every write goes through update, whose
     * lambda may run again under contention, so each lambda only builds a copy.
     */
    internal val state = MutableStateFlow(
        regionalPreferencesProvider.getFirstDayOfWeek().let { firstDayOfWeek ->
            // Rotate the week so that it starts on the regional first day
            val daysShift = 7 - firstDayOfWeek.ordinal
            val daysOfWeek = DayOfWeek.entries
            // daysShift is the number of days from the first day to the end of the week. Sunday
            // (ordinal 6) gives 1, so takeLast(1) + dropLast(1) yields Sunday, Monday … Saturday.
            // Saturday (ordinal 5) gives 2, so the order is Saturday, Sunday, then Monday …
            // Friday. Monday (ordinal 0) gives 7, so takeLast(7) + dropLast(7) leaves Monday to
            // Sunday unchanged.
            val daysOfWeekTexts = getShortDayNames(daysOfWeek.takeLast(daysShift) + daysOfWeek.dropLast(daysShift))
            // The month bounds are fixed at January 2020 and December 2030 whatever today is.
            // Workout dates and the workout list start empty.
            UiState(
                todayButtonVisible = (YearMonth.from(today) != currentMonth) || (selectedDay != today),
                todayButtonText = numberFormatter.format(today.dayOfMonth),
                monthText = yearMonthFormatter.formatYearMonth(currentMonth),
                calendarUiState = CalendarUiState(
                    currentMonth = currentMonth,
                    firstVisibleMonth = currentMonth,
                    startMonth = YearMonth.of(2020, 1),
                    endMonth = YearMonth.of(2030, 12),
                    todayDate = today,
                    selectedDate = selectedDay,
                    firstDayOfWeek = firstDayOfWeek,
                    daysOfWeekTexts = daysOfWeekTexts,
                    workoutDates = emptyList()
                ),
                workouts = emptyList(),
                removeDialogState = RemoveDialogState.Hidden,
                proBannerState = getSalesState()
            )
        }
    )

    /**
     * Read-only view of state for observers.
     */
    val uiState: StateFlow<UiState> = state.asStateFlow()

    /** The workout mapper; FunctionReferenceAdapter's updateWorkouts branch (kind 6) maps with it. */
    internal val workoutItemsMapper: WorkoutItemMapper get() = workoutItemMapper

    /**
     * Only hides the remove dialog; every other field keeps its value.
     */
    fun resetState() {
        state.update {
            it.copy(
                removeDialogState = RemoveDialogState.Hidden
            )
        }
    }

    /**
     * The calendar shows [month]: its title follows, and the Today button shows unless today's
     * month is shown with today selected (as at construction).
     */
    fun showMonth(month: YearMonth) {
        state.update {
            // Compares today's month against the new month, not the old currentMonth. Moving away
            // from today's month therefore shows the button even while today is still selected.
            // firstVisibleMonth and selectedDate are left unchanged.
            it.copy(
                todayButtonVisible = YearMonth.from(it.calendarUiState.todayDate) != month ||
                    it.calendarUiState.selectedDate != it.calendarUiState.todayDate,
                monthText = yearMonthFormatter.formatYearMonth(month),
                calendarUiState = it.calendarUiState.copy(currentMonth = month)
            )
        }
    }

    /** A day was picked; the same Today button rule applies. */
    fun selectDate(date: LocalDate) {
        state.update {
            // Uses the currently shown month with the new date. Picking today while another month
            // is shown still leaves the button visible.
            it.copy(
                todayButtonVisible = YearMonth.from(it.calendarUiState.todayDate) != it.calendarUiState.currentMonth ||
                    date != it.calendarUiState.todayDate,
                calendarUiState = it.calendarUiState.copy(selectedDate = date)
            )
        }
    }

    /**
     * Pro users never get the banner. Everyone else gets a visible state carrying the current
     * sales campaign. Within this class it is read only when the initial state is built.
     */
    fun getSalesState(): ProBannerState {
        return if (userTierProvider.isProUser) {
            ProBannerState.Hidden
        } else {
            VisibleProBannerState(salesController.salesCampaign)
        }
    }

    private companion object {

        /**
         * Keeps the input order and uses the default locale at call time. Uppercasing with
         * Locale.ROOT keeps the case mapping independent of the user's locale.
         */
        fun getShortDayNames(daysOfWeek: List<DayOfWeek>): ArrayList<String> {
            val shortDayNames = ArrayList<String>()
            val locale = Locale.getDefault()
            for (day in daysOfWeek) {
                val shortName = day.getDisplayName(TextStyle.SHORT, locale).uppercase(Locale.ROOT)
                shortDayNames.add(shortName)
            }
            return shortDayNames
        }
    }
}
