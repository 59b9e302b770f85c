/*
 * Pairs a lazy-list item, delegating all its members to it, with a calendar month.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListItemInfo as CalendarItem
import com.kizitonwose.calendar.core.CalendarMonth

internal class CalendarItemWithMonth(
    private val info: CalendarItem,
    val month: CalendarMonth,
) : CalendarItem by info
