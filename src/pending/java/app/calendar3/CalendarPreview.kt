/*
 * Renders the calendar view with sample state built from the current date. The preview composes a
 * full UiState with two workouts and banner states, but it passes only its calendarUiState to
 * calendarView.
 */
package app.calendar3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.calendar2.CalendarUiState
import app.calendar2.ProBannerState
import app.calendar2.UiState
import app.calendar2.VisibleProBannerState
import app.calendar2.WeekDayList
import app.calendar2.WorkoutItem
import app.compat.LocalAppColors
import app.flags.SalesCampaign
import app.text.uiText
import app.ui5.WorkoutIndicator
import app.workout.WorkoutDifficulty
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

@Composable
private fun CalendarPreview() {
    // The day and month name come from the current date, so the preview output changes from day to
    // day.
    val dayOfMonth = LocalDate.now().dayOfMonth.toString()
    val monthName = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    // Arguments are positional: two current months, two fixed month bounds, today, a date three
    // days ahead, Monday, the weekday headers and four marked dates.
    val calendarUiState = CalendarUiState(
        YearMonth.now(),
        YearMonth.now(),
        YearMonth.of(2020, 1),
        YearMonth.of(2030, 12),
        LocalDate.now(),
        LocalDate.now().plusDays(3),
        DayOfWeek.MONDAY,
        WeekDayList.weekDays.map { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase() },
        listOf(
            LocalDate.now(),
            LocalDate.now().minusDays(7),
            LocalDate.now().minusDays(5),
            LocalDate.now().minusDays(2)
        )
    )
    // Both sample items use id 1L; the second item differs in its boolean flags, its EMPTY
    // difficulty and its WorkoutIndicator.
    val workouts = listOf(
        WorkoutItem(
            1L,
            uiText("Workout"),
            "1m 50s",
            uiText("Sets: 1"),
            false,
            null,
            WorkoutDifficulty.EASY,
            false,
            false,
            null
        ),
        WorkoutItem(
            1L,
            uiText("Pushups"),
            "11m 30s",
            uiText("Sets: 8"),
            true,
            null,
            WorkoutDifficulty.EMPTY,
            true,
            false,
            WorkoutIndicator
        )
    )
    // The month name and day of month computed above are placed here alongside the calendar state
    // and the workout list.
    val uiState = UiState(
        true,
        dayOfMonth,
        monthName,
        calendarUiState,
        workouts,
        ProBannerState,
        VisibleProBannerState(SalesCampaign.BLACK_FRIDAY)
    )
    // The view gets a surfaceLow background and a bottom padding equal to the shared
    // headerPadding.
    calendarView(
        calendarUiState = uiState.calendarUiState,
        modifier = Modifier
            .background(LocalAppColors.current.surfaceLow, RectangleShape)
            .padding(bottom = headerPadding)
    )
}
