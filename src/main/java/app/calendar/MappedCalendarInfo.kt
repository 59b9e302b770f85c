/*
 * Delegates lazy-list layout info and adds a view of the visible items, each tagged with a
 * calendar month.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListLayoutInfo as CalendarLayout
import com.kizitonwose.calendar.core.CalendarMonth

internal class MappedCalendarInfo(
    private val info: CalendarLayout,
    private val month: (Int) -> CalendarMonth,
) : CalendarLayout by info {

    /**
     * Calls month once per visible item with that item's index, keeping list order.
     */
    fun mapMonths() = visibleItemsInfo.map {
        CalendarItemWithMonth(
            info = it,
            month = month(it.index),
        )
    }
}
