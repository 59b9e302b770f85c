/*
 * Holds an index count with an optional first weekday and out-date style.
 */
package app.calendar

import com.kizitonwose.calendar.core.OutDateStyle as RowPosition
import java.time.DayOfWeek

data class CalendarInfo(
    val indexCount: Int,
    val firstDayOfWeek: DayOfWeek? = null,
    val outDateStyle: RowPosition? = null,
)
