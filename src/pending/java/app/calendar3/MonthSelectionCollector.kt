/*
 * Collects one of two flows, chosen by kind, casting its untyped constructor values differently
 * per case. Kind 0 takes commands: for a scroll-to-selected-date or scroll-to-month command it
 * tries to prefetch the month and stores the month in a holder only when prefetchMonth returns
 * false, leaving it for a later scroll. Any other kind tracks ongoing UI interactions in a list
 * and, after each event, launches an indicator update for the most recent one.
 */
package app.calendar3

import app.calendar.CalendarState
import app.history.ScrollToMonth
import app.history.ScrollToSelectedDate
import command.Command
import coroutines.CoroutineLaunchers
import indicator.IndicatorState
import indicator.IndicatorUpdateTask
import interaction.BeginEvent
import interaction.CancelEvent
import interaction.EndEvent
import interaction.EnterEvent
import interaction.ExitEvent
import interaction.StartEvent
import interaction.StopEvent
import interaction.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import runtime.MutableValueHolder
import java.time.LocalDate
import java.time.YearMonth
import java.util.ArrayList

class MonthSelectionCollector(
    private val holder: Any?,
    private val scope: Any?,
    private val state: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    suspend fun collectSelection(b: Command) {
        // For kind 0 the holder is the calendar state, the scope is the selected-date holder and
        // the state is the pending-month holder.
        val calendarState = holder as CalendarState

        if (b is ScrollToSelectedDate) {
            val selectedDate = scope as MutableValueHolder<*>
            // Reduces the selected date to its year and month; this throws if the holder contains
            // null.
            val month = YearMonth.from(selectedDate.value as LocalDate)
            // Only remember the month when it could not be shown right away
            if (!prefetchMonth(calendarState, month)) {
                (state as MutableValueHolder<YearMonth?>).value = month
            }
            return
        }
        if (b is ScrollToMonth) {
            if (!prefetchMonth(calendarState, b.month)) {
                (state as MutableValueHolder<YearMonth?>).value = b.month
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> collectSelection(value as Command)
            else -> {
                // In this mode the holder is the event list, the scope is the coroutine scope and
                // the state is the indicator state.
                val event = value as UiEvent
                @Suppress("UNCHECKED_CAST")
                val events = holder as ArrayList<Any?>

                // Keep the list of ongoing events; finished ones remove their start event
                when (event) {
                    is BeginEvent -> events.add(event)
                    is EndEvent -> events.remove(event.origin)
                    is EnterEvent -> events.add(event)
                    is ExitEvent -> events.remove(event.origin)
                    is StartEvent -> events.add(event)
                    is StopEvent -> events.remove(event.origin)
                    is CancelEvent -> events.remove(event.origin)
                }
                // After each event the last open event, or null when none remain, goes to a newly
                // launched indicator update; an end event whose start was never added leaves the
                // list unchanged, and event types not matched above still trigger an update.
                val current = events.lastOrNull() as UiEvent?
                CoroutineLaunchers.launch(
                    scope as CoroutineScope,
                    null,
                    IndicatorUpdateTask(state as IndicatorState, current, null, 0),
                    3,
                )
            }
        }
    }
}
