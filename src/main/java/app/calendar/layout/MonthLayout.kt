package app.calendar.layout

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import java.time.YearMonth

/**
 * One month's grid: [inDays] days of the previous month lead the first week and [outDays] days of
 * the next month fill the last row(s); [calendarMonth] cuts the days into weeks of seven.
 */
class MonthLayout(
    month: YearMonth,
    inDays: Int,
    outDays: Int,
) {
    val calendarMonth: CalendarMonth

    init {
        val first = month.atDay(1).minusDays(inDays.toLong())
        val total = inDays + month.lengthOfMonth() + outDays
        val days = (0 until total).map { offset ->
            val date = first.plusDays(offset.toLong())
            val position = when (YearMonth.from(date).compareTo(month)) {
                0 -> DayPosition.MonthDate
                in Int.MIN_VALUE..-1 -> DayPosition.InDate
                else -> DayPosition.OutDate
            }
            CalendarDay(date, position)
        }
        calendarMonth = CalendarMonth(month, days.chunked(7))
    }
}
