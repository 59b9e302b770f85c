/*
 * Acts as the collector for the DAO's timer stream inside TimerRepositoryImpl.observeTimerOrNull,
 * converting each database snapshot into a TimerDataModel and forwarding it downstream.
 * Millisecond longs become Durations, and the stored start time becomes a LocalDateTime. Exercises
 * are copied in the order sortedExercises returns them.
 */
package flow

import app.database.DatabaseTimerModel
import app.exercise2.DataExercise
import app.timer.model.TimerDataModel
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.time.Duration.Companion.milliseconds

class TimerSnapshotCollector(
    private val downstream: FlowCollector<TimerDataModel?>,
    private val repository: TimerRepositoryImpl
) : FlowCollector<DatabaseTimerModel?> {

    override suspend fun emit(timer: DatabaseTimerModel?) {
        // A null snapshot is forwarded downstream as null rather than dropped.
        val timerDataModel = timer?.let { databaseTimerModel ->
            val entity = databaseTimerModel.entity
            TimerDataModel(
                elapsedTime = entity.elapsedTime.milliseconds,
                lastStartTime = entity.lastStartTime,
                stateValue = entity.stateValue,
                prepareDuration = entity.prepareDuration.milliseconds,
                presetId = entity.presetId,
                startTime = if (entity.startTime < 0L) {
                    // A negative stored start time is replaced by the current local time, so every
                    // such emission carries a fresh value; for example, -1 yields now.
                    LocalDateTime.now()
                } else {
                    // Non-negative values are whole epoch seconds read at UTC with zero
                    // nanoseconds; for example, 60 becomes 1970-01-01T00:01.
                    LocalDateTime.ofEpochSecond(entity.startTime, 0, ZoneOffset.UTC)
                },
                braveTiaId = entity.braveTiaId,
                exercises = databaseTimerModel.sortedExercises
                    .map { databaseExercise ->
                        databaseExercise.run {
                            DataExercise(
                                id = id,
                                orderIndex = orderIndex,
                                name = name,
                                sets = sets,
                                workDuration = workDuration.milliseconds,
                                restDuration = restDuration.milliseconds,
                                lastRestDuration = lastRestDuration.milliseconds
                            )
                        }
                    }
            )
        }

        downstream.emit(timerDataModel)
    }
}
