/*
 * Screen state for the calendar: today button, month header, calendar grid, workout list, remove
 * dialog and pro banner.
 */
package app.calendar2

data class UiState(
    val todayButtonVisible: Boolean,
    val todayButtonText: String,
    val monthText: String,
    val calendarUiState: CalendarUiState,
    val workouts: List<WorkoutItem>,
    val removeDialogState: RemoveDialogState,
    val proBannerState: ProBannerState,
)
