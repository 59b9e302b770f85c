package app.calendar

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth

/**
 * The horizontal month calendar (the kizitonwose HorizontalCalendar): one list item per month of
 * [state], each the month's header above its weeks of day cells, wrapped by [monthContainer].
 * [calendarScrollPaged] snaps to whole months; [contentHeightMode] Fill stretches the month to the
 * list's height.
 */
@Composable
fun CalendarContent(
    modifier: Modifier,
    state: CalendarState,
    calendarScrollPaged: Boolean,
    userScrollEnabled: Boolean,
    contentPadding: PaddingValues,
    contentHeightMode: ContentHeightMode?,
    dayContent: @Composable (CalendarDay) -> Unit,
    monthHeader: (@Composable (CalendarMonth) -> Unit)?,
    monthContainer: (@Composable (CalendarMonth, @Composable () -> Unit) -> Unit)?,
) {
    val flingBehavior = if (calendarScrollPaged) rememberSnapFlingBehavior(state.listState) else ScrollableDefaults.flingBehavior()
    LazyRow(
        modifier = modifier,
        state = state.listState,
        contentPadding = contentPadding,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
    ) {
        monthItems(state, contentHeightMode, dayContent, monthHeader, monthContainer)
    }
}

/**
 * The months of [state] as items of a lazy row: each the month's header above its weeks of day
 * cells, wrapped by [monthContainer]; [contentHeightMode] Fill stretches the month to the list's height.
 */
fun LazyListScope.monthItems(
    state: CalendarState,
    contentHeightMode: ContentHeightMode?,
    dayContent: @Composable (CalendarDay) -> Unit,
    monthHeader: (@Composable (CalendarMonth) -> Unit)?,
    monthContainer: (@Composable (CalendarMonth, @Composable () -> Unit) -> Unit)?,
) {
    items(count = state.monthCount, key = { index -> state.months[index].yearMonth }) { index ->
        val month = state.months[index]
        val fill = contentHeightMode == ContentHeightMode.Fill
        Box(Modifier.fillParentMaxWidth().then(if (fill) Modifier.fillParentMaxHeight() else Modifier)) {
            val content: @Composable () -> Unit = {
                Column(Modifier.fillMaxWidth()) {
                    monthHeader?.invoke(month)
                    for (week in month.weekDays) {
                        Row(Modifier.fillMaxWidth()) {
                            for (day in week) {
                                Box(Modifier.weight(1f)) { dayContent(day) }
                            }
                        }
                    }
                }
            }
            if (monthContainer != null) monthContainer(month, content) else content()
        }
    }
}
