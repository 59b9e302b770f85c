/*
 * Wraps a WorkoutRecord list collector so it accepts database workout lists, mapping each through
 * WorkoutMapper.
 */
package app.workout.sync

import app.database.DatabaseWorkout
import app.workout.WorkoutRecord
import kotlinx.coroutines.flow.FlowCollector

class WorkoutListCollector(
    private val upstream: FlowCollector<List<WorkoutRecord>>,
    private val mapper: WorkoutMapper
) : FlowCollector<List<DatabaseWorkout>> {

    override suspend fun emit(value: List<DatabaseWorkout>) {
        // The output keeps the input's order and length.
        upstream.emit(value.map {
            mapper.toDomainWorkout(it)
        })
    }
}
