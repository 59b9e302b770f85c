/*
 * Updates the history calendar's record of today and the today button's visibility, and adds small
 * helpers for pairs and a time-change intent filter.
 */
package app.history

import android.content.Intent
import android.content.IntentFilter
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.update

internal fun HistoryViewModel.setToday(today: LocalDate) {
    uiStateHolder.state.update {
        // The button shows whenever the calendar is on a month other than today's or the selected
        // date is not today, and it hides only when both match.
        val isTodayButtonVisible = YearMonth.from(today) != it.calendarUiState.currentMonth ||
            it.calendarUiState.selectedDate != today
        val todayState = it.calendarUiState.copy(todayDate = today)
        it.copy(
            todayButtonVisible = isTodayButtonVisible,
            calendarUiState = todayState
        )
    }
}

internal fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)

/** What the clock receivers listen for (TimerBroadcastReceiver, TimeTickReceiver): the time set, each minute, the zone. */
internal fun timeChangeFilter() = IntentFilter().apply {
    addAction(Intent.ACTION_TIME_CHANGED)
    addAction(Intent.ACTION_TIME_TICK)
    addAction(Intent.ACTION_TIMEZONE_CHANGED)
}
