package app.calendar

import app.calendar.model.CalendarMonth
import rating.ui.CalendarItem

/**
 * Pairs a layout item with its month; every item member delegates to info.
 */
internal class CalendarItemWithMonth(
    private val info: CalendarItem,
    val month: CalendarMonth,
) : CalendarItem by info
