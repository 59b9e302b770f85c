package app.calendar

import app.calendar.layout.MonthLayout
import com.kizitonwose.calendar.core.OutDateStyle as RowPosition

/**
 * Kinds 0 and 1 look a month up in [CalendarState.months]; any other kind builds
 * the month at the given offset from the start month.
 */
internal class CalendarMonthFactory(
    private val calendar: CalendarState,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        // Throws ClassCastException unless value is an Int.
        val index = value as Int

        when (kind) {
            0 ->
                return calendar.months[index]
            1 ->
                return calendar.months[index]
        }
        val index2 = index
        val startMonth = calendar.startMonth()
        val firstDayOfWeek = calendar.firstDayOfWeekState.value
        val outDateStyle = calendar.outDateStyleState.value
        val month = startMonth.plusMonths(index2.toLong())
        val firstDay = month.atDay(1).getDayOfWeek()
        // Leading in-days, for example a Wednesday (3) first day with a Monday (1) week start
        // gives (3 - 1 + 7) % 7 = 2.
        val start = (firstDay.getValue() - firstDayOfWeek.getValue() + 7) % 7
        val length = month.lengthOfMonth() + start
        val rem = length % 7

        // Fill the last row, then pad to six rows unless out-dates end with the row
        var expected = if (rem != 0) 7 - rem else 0
        // Example: 31 days plus 2 in-days is 33, so rem is 5 and 2 fill days are added; 35 cells
        // make 5 rows, so one more row adds 7, for 9 in total.
        if (outDateStyle != RowPosition.EndOfRow) expected += (6 - (length + expected) / 7) * 7
        return MonthLayout(
            month = month,
            inDays = start,
            outDays = expected,
        ).calendarMonth
    }
}
