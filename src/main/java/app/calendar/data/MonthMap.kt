package app.calendar.data

import com.kizitonwose.calendar.core.CalendarMonth

/**
 * The calendar's month cache: a month index (months after the start month) is built once by
 * [create] and kept.
 */
class MonthMap(private val create: (Int) -> CalendarMonth) {
    private val store = HashMap<Int, CalendarMonth>()

    operator fun get(index: Int): CalendarMonth = store.getOrPut(index) { create(index) }

    fun clear() = store.clear()
}
