/*
 * Sits inside a flow, and for each list of workout records it receives, it maps every record to a
 * domain workout and emits the resulting list downstream in the same order.
 */
package app.workout.repository

import app.workout.mapper.WorkoutMapper
import app.workout.WorkoutRecord
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlinx.coroutines.flow.FlowCollector

internal class WorkoutListMappingCollector(
    private val downstream: FlowCollector<List<DomainWorkout>>,
    private val workoutMapper: WorkoutMapper,
) : FlowCollector<List<WorkoutRecord>> {

    override suspend fun emit(value: List<WorkoutRecord>) {
        val workouts = value.map { workoutMapper.toDomainWorkout(it) }
        downstream.emit(workouts)
    }
}
