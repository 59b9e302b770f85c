/*
 * Immutable snapshot of the calendar's month range, dates, week layout and day labels, kept inside
 * UiState and replaced through copy.
 */
package app.calendar2

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

data class CalendarUiState(
    val firstVisibleMonth: YearMonth,
    val currentMonth: YearMonth,
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val todayDate: LocalDate,
    val selectedDate: LocalDate,
    val firstDayOfWeek: DayOfWeek,
    val daysOfWeekTexts: List<String>,
    val workoutDates: List<LocalDate>,
)
