/*
 * Builds CalendarViewModel directly with stubs: plain toString formatters, an empty workout
 * mapper, a chosen first day of week, the FREE tier and no sales campaign. It then reads uiState
 * after each call. The weekday labels follow the regional first-day stub. todayButtonVisible
 * depends on both the selected date and the shown month, which selectDate and showMonth change.
 */
package app.history

import app.calendar2.CalendarViewModel
import app.calendar2.WorkoutItemMapper
import app.flags.SalesCampaign
import app.flags.SalesController
import app.flags.UserTier
import app.flags.UserTierProvider
import app.time2.RegionalPreferencesProvider
import app.timeformat.NumberFormatter
import app.timeformat.YearMonthFormatter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The history calendar's rules: the weekday row starts on the region's first day; when the Today button shows. */
class CalendarRulesTest {

    /**
     * A fixed date keeps the results independent of the clock. It is passed as both of the first
     * two arguments and, through YearMonth, as the starting month.
     */
    private val today = LocalDate.of(2026, 12, 16)

    /**
     * Each call builds a fresh view model, so state changed by one assertion never leaks into
     * another.
     */
    private fun calendar(firstDay: DayOfWeek) = CalendarViewModel(
        today, today, YearMonth.from(today),
        object : NumberFormatter { override fun format(number: Number) = number.toString() },
        object : YearMonthFormatter { override fun formatYearMonth(yearMonth: YearMonth) = yearMonth.toString() },
        object : WorkoutItemMapper { override fun toWorkoutItems(workouts: List<com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout>) = emptyList<app.calendar2.WorkoutItem>() },
        object : RegionalPreferencesProvider { override fun getFirstDayOfWeek() = firstDay },
        object : UserTierProvider {
            override val stateFlow = MutableStateFlow(UserTier.FREE)
            override fun getTier() = UserTier.FREE
            override fun refreshTier() {}
        },
        object : SalesController { override val salesCampaign = SalesCampaign.NONE },
    )

    @Test
    fun weekdayRowStartsOnTheRegionsFirstDay() {
        // The expected labels are US English abbreviations, and they depend on the default locale,
        // so the locale is pinned first.
        Locale.setDefault(Locale.US)
        assertEquals(listOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"), calendar(DayOfWeek.MONDAY).uiState.value.calendarUiState.daysOfWeekTexts)
        assertEquals(listOf("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"), calendar(DayOfWeek.SUNDAY).uiState.value.calendarUiState.daysOfWeekTexts)
        // A Saturday start shows that the row rotates to any day, not only Sunday or Monday.
        assertEquals("SAT", calendar(DayOfWeek.SATURDAY).uiState.value.calendarUiState.daysOfWeekTexts.first())
    }

    @Test
    fun todayButtonShowsAwayFromTodayOrItsMonth() {
        val calendar = calendar(DayOfWeek.MONDAY)
        assertFalse(calendar.uiState.value.todayButtonVisible)
        assertEquals("16", calendar.uiState.value.todayButtonText)
        // Yesterday is in today's month, yet the button shows: a selected date away from today is
        // enough on its own.
        calendar.selectDate(today.minusDays(1))
        assertTrue(calendar.uiState.value.todayButtonVisible)
        calendar.selectDate(today)
        assertFalse(calendar.uiState.value.todayButtonVisible)
        // With today selected again, showing another month is also enough to bring the button
        // back.
        calendar.showMonth(YearMonth.of(2026, 3))
        assertTrue(calendar.uiState.value.todayButtonVisible)
        assertEquals("2026-03", calendar.uiState.value.monthText)
        calendar.showMonth(YearMonth.from(today))
        assertFalse(calendar.uiState.value.todayButtonVisible)
    }
}
