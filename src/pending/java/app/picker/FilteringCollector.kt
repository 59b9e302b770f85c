/*
 * Passes only WorkoutAccessState values on to the wrapped collector; every other emitted value is
 * silently dropped.
 */
package app.picker

import app.dialog.WorkoutAccessState
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    private val delegate: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is WorkoutAccessState) {
            delegate.emit(value)
        }
    }
}
