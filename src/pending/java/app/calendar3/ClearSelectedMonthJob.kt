/*
 * Runs one of two suspend jobs chosen by the constructor used. The constructor taking the state
 * first selects kind 1, which observes a snapshot-derived selected item and collects it into the
 * month holder. The constructor taking the holder first selects kind 0, which scrolls the list to
 * the pending month and then clears it.
 */
package app.calendar3

import app.calendar.CalendarState
import app.calendar.SelectedItemProvider
import app.flow.FlowWrapper
import app.flow.ValueCollector
import kotlinx.coroutines.CoroutineScope
import lazylist.ListScrollState
import runtime.MutableValueHolder
import runtime.SnapshotFlows
import java.time.YearMonth

class ClearSelectedMonthJob private constructor(
    private val kind: Int,
    private val viewModel: CalendarState,
    private val selectedMonth: MutableValueHolder<YearMonth?>,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        viewModel: CalendarState,
        selectedMonth: MutableValueHolder<YearMonth?>,
    ) : this(1, viewModel, selectedMonth)

    constructor(
        selectedMonth: MutableValueHolder<YearMonth?>,
        viewModel: CalendarState,
    ) : this(0, viewModel, selectedMonth)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Scroll to the pending month, if any, then clear it
                val month = selectedMonth.value
                if (month != null) {
                    val listState = viewModel.listState
                    val index = viewModel.indexOf(month)
                    // A month without an index is not scrolled to, but the holder is still cleared
                    // below.
                    if (index != null) {
                        ListScrollState.scrollToIndex(listState, index)
                    }
                }
                // Cleared even when no scroll happened, so each pending month is consumed once.
                selectedMonth.value = null
            }
            else -> {
                val flow = SnapshotFlows.observe(SelectedItemProvider(viewModel, 2))
                FlowWrapper(flow).collect(ValueCollector(selectedMonth, 1))
            }
        }
    }
}
