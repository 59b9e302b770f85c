/*
 * Wraps a date-list collector so it accepts lists of epoch-day numbers.
 */
package app.workout.sync

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class DateListCollector(
    private val upstream: FlowCollector<List<LocalDate>>,
) : FlowCollector<List<Number>> {

    override suspend fun emit(value: List<Number>) {
        // toLong drops fractions, so 3.9 becomes day 3.
        upstream.emit(value.map { LocalDate.ofEpochDay(it.toLong()) })
    }
}
