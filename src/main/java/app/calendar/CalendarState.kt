package app.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.calendar.data.MonthMap
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/** How tall a month is drawn: as its rows need, or filling the calendar's height. */
enum class ContentHeightMode { Wrap, Fill }

/**
 * The horizontal month calendar's state (the kizitonwose compose calendar's CalendarState, whose
 * compose artifact is not served): the months from [startMonth] to [endMonth] as items of a lazy
 * list, each month built once by CalendarMonthFactory and cached.
 */
class CalendarState(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstDayOfWeek: DayOfWeek,
    firstVisibleMonth: YearMonth,
    outDateStyle: OutDateStyle,
    firstVisibleIndex: Int?,
) {
    private val startMonthState: MutableState<YearMonth> = mutableStateOf(startMonth)
    val endMonthState: MutableState<YearMonth> = mutableStateOf(endMonth)
    val firstDayOfWeekState: MutableState<DayOfWeek> = mutableStateOf(firstDayOfWeek)
    val outDateStyleState: MutableState<OutDateStyle> = mutableStateOf(outDateStyle)

    /** Months by their index after the start month. */
    val months = MonthMap { index -> CalendarMonthFactory(this, 2).invoke(index) as CalendarMonth }

    /** The same cache under the name SelectedItemProvider reads. */
    val monthCache: MonthMap get() = months

    val listState = LazyListState(firstVisibleIndex ?: indexOf(firstVisibleMonth) ?: 0)

    fun startMonth(): YearMonth = startMonthState.value

    /** Number of months shown, start and end included. */
    val monthCount: Int get() = ChronoUnit.MONTHS.between(startMonth(), endMonthState.value).toInt() + 1

    private val firstVisible: State<CalendarMonth> = derivedStateOf { SelectedItemProvider(this, 0).invoke() as CalendarMonth }
    private val lastVisible: State<CalendarMonth> = derivedStateOf { SelectedItemProvider(this, 1).invoke() as CalendarMonth }

    /** The first month that is at least partly visible. */
    val firstVisibleMonth: CalendarMonth get() = firstVisible.value

    /** The last month that is at least partly visible. */
    val lastVisibleMonth: CalendarMonth get() = lastVisible.value

    /** The list's layout, each visible item paired with its month (mapMonths). */
    internal val layoutInfo: MappedCalendarInfo get() = MappedCalendarInfo(listState.layoutInfo) { months[it] }

    /** The list index of [month], or null when it lies outside the calendar's range. */
    fun indexOf(month: YearMonth): Int? {
        if (month < startMonth() || month > endMonthState.value) return null
        return ChronoUnit.MONTHS.between(startMonth(), month).toInt()
    }

    /** A new range, week start or out-date style: the months are built again. */
    internal fun setRange(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek, outDateStyle: OutDateStyle) {
        startMonthState.value = startMonth
        endMonthState.value = endMonth
        firstDayOfWeekState.value = firstDayOfWeek
        outDateStyleState.value = outDateStyle
        months.clear()
    }

    suspend fun scrollToMonth(month: YearMonth) {
        listState.scrollToItem(indexOf(month) ?: return)
    }

    suspend fun animateScrollToMonth(month: YearMonth) {
        listState.animateScrollToItem(indexOf(month) ?: return)
    }
}

/** A CalendarState remembered across recompositions (built by MonthStateFactory). */
@Composable
fun rememberCalendarState(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstVisibleMonth: YearMonth,
    firstDayOfWeek: DayOfWeek,
    outDateStyle: OutDateStyle = OutDateStyle.EndOfRow,
): CalendarState {
    val state = remember {
        MonthStateFactory(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle).invoke() as CalendarState
    }
    // The range and week start follow the arguments; the month cache is rebuilt when they change.
    if (state.startMonth() != startMonth || state.endMonthState.value != endMonth ||
        state.firstDayOfWeekState.value != firstDayOfWeek || state.outDateStyleState.value != outDateStyle
    ) {
        state.setRange(startMonth, endMonth, firstDayOfWeek, outDateStyle)
    }
    return state
}
