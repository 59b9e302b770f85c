/*
 * Builds one CalendarViewModel per call by pairing the three dates given to create with the six
 * dependencies the factory holds from construction; the factory keeps no state of its own.
 */
package app.calendar2

import app.flags.SalesController
import app.flags.UserTierProvider
import app.time2.RegionalPreferencesProvider
import app.timeformat.NumberFormatter
import app.timeformat.YearMonthFormatter
import java.time.LocalDate
import java.time.YearMonth

/** HistoryViewModel's calendar factory (SwitchingProvider id 9): the calendar state for a start day and month. */
class CalendarViewModelFactory(
    private val numberFormatter: NumberFormatter,
    private val yearMonthFormatter: YearMonthFormatter,
    private val workoutItemMapper: WorkoutItemMapper,
    private val regionalPreferencesProvider: RegionalPreferencesProvider,
    private val userTierProvider: UserTierProvider,
    private val salesController: SalesController,
) {
    /**
     * Dates go first, then the held dependencies, in constructor order; nothing checks that
     * selectedDay falls inside currentMonth or relates to today.
     */
    fun create(today: LocalDate, selectedDay: LocalDate, currentMonth: YearMonth): CalendarViewModel =
        CalendarViewModel(today, selectedDay, currentMonth, numberFormatter, yearMonthFormatter, workoutItemMapper,
            regionalPreferencesProvider, userTierProvider, salesController)
}
