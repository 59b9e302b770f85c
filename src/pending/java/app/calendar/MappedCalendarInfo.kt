package app.calendar

import app.calendar.model.CalendarMonth
import rating.ui.CalendarLayout

internal class MappedCalendarInfo(
    private val info: CalendarLayout,
    private val month: (Int) -> CalendarMonth,
) : CalendarLayout by info {

    /**
     * Builds one month per item by calling month with that item's index.
     */
    fun mapMonths() = items.map {
        CalendarItemWithMonth(
            info = it,
            month = month(it.index),
        )
    }
}
