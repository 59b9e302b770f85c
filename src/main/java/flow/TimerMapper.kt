/*
 * Converts a timer model into the entity row and exercise rows that are written to the database.
 * Durations become whole milliseconds, and the start time becomes epoch seconds read at UTC.
 */
package flow

import app.database.DatabaseTimerExercise
import app.database.DatabaseTimerModel
import app.timer.model.TimerDataModel
import java.time.ZoneOffset

/**
 * Maps a timer to its `timer` row and exercise rows; TimerSnapshotCollector maps them back. Only
 * one timer is stored, always under id 0.
 */
class TimerMapper {
    /**
     * inWholeMilliseconds truncates, so 1.9 ms is stored as 1, and toEpochSecond drops the
     * fraction of a second. Each exercise gets timerId 0, which ties it to the single entity row.
     * Each exercise also gets id 0 and keeps its orderIndex as the only record of its order.
     */
    fun toDatabaseTimer(timer: TimerDataModel) = DatabaseTimerModel(
        entity = DatabaseTimerModel.Entity(
            id = 0,
            elapsedTime = timer.elapsedTime.inWholeMilliseconds,
            lastStartTime = timer.lastStartTime,
            stateValue = timer.stateValue,
            prepareDuration = timer.prepareDuration.inWholeMilliseconds,
            presetId = timer.presetId,
            startTime = timer.startTime.toEpochSecond(ZoneOffset.UTC),
            braveTiaId = timer.braveTiaId,
        ),
        exercises = timer.exercises.map { exercise ->
            DatabaseTimerExercise(
                id = 0,
                timerId = 0,
                orderIndex = exercise.orderIndex,
                name = exercise.name,
                sets = exercise.sets,
                workDuration = exercise.workDuration.inWholeMilliseconds,
                restDuration = exercise.restDuration.inWholeMilliseconds,
                lastRestDuration = exercise.lastRestDuration.inWholeMilliseconds,
            )
        },
    )
}
