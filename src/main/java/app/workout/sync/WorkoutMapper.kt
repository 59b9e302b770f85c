package app.workout.sync

import app.database.DatabaseWorkout
import app.database.DatabaseWorkoutExercise
import app.exercise2.DataExercise
import app.workout.WorkoutRecord
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlin.time.Duration.Companion.milliseconds

class WorkoutMapper {

    /**
     * The stored start time counts seconds for the full date and time, so only the time of day is
     * kept: 86430 reads back as 00:00:30. Each exercise keeps its own id and order index.
     */
    fun toDomainWorkout(databaseWorkout: DatabaseWorkout): WorkoutRecord {
        return WorkoutRecord(
            id = databaseWorkout.entity.id,
            presetId = databaseWorkout.entity.presetId,
            name = databaseWorkout.entity.name,
            date = LocalDate.ofEpochDay(databaseWorkout.entity.date),
            // A negative start time means no start time was stored
            startTime = if (databaseWorkout.entity.startTime < 0) null else
                LocalDateTime.ofEpochSecond(databaseWorkout.entity.startTime, 0, ZoneOffset.UTC).toLocalTime(),
            note = databaseWorkout.entity.note,
            moodValue = databaseWorkout.entity.moodValue,
            braveTiaId = databaseWorkout.entity.braveTiaId,
            imported = databaseWorkout.entity.imported,
            exercises = databaseWorkout.exercises.map { exercise: DatabaseWorkoutExercise ->
                DataExercise(
                    id = exercise.id,
                    orderIndex = exercise.orderIndex,
                    name = exercise.name,
                    sets = exercise.sets,
                    workDuration = exercise.workDuration.milliseconds,
                    restDuration = exercise.restDuration.milliseconds,
                    lastRestDuration = exercise.lastRestDuration.milliseconds,
                )
            }
        )
    }

    /**
     * A null start time is stored as -1. Otherwise the date and time are joined at UTC, so day 1
     * at 00:00:30 gives 86430. Every exercise row gets the workout's id as its workoutId, and
     * durations are truncated to whole milliseconds.
     */
    fun toDatabaseWorkout(dataWorkout: WorkoutRecord): DatabaseWorkout {
        return DatabaseWorkout(
            entity = DatabaseWorkout.Entity(
                id = dataWorkout.id,
                presetId = dataWorkout.presetId,
                name = dataWorkout.name,
                date = dataWorkout.date.toEpochDay(),
                startTime = dataWorkout.startTime?.let { dataWorkout.date.atTime(it).toEpochSecond(ZoneOffset.UTC) } ?: -1L,
                note = dataWorkout.note,
                moodValue = dataWorkout.moodValue,
                braveTiaId = dataWorkout.braveTiaId,
                imported = dataWorkout.imported,
            ),
            exercises = dataWorkout.exercises.map {
                DatabaseWorkoutExercise(
                    id = it.id,
                    workoutId = dataWorkout.id,
                    orderIndex = it.orderIndex,
                    name = it.name,
                    sets = it.sets,
                    workDuration = it.workDuration.inWholeMilliseconds,
                    restDuration = it.restDuration.inWholeMilliseconds,
                    lastRestDuration = it.lastRestDuration.inWholeMilliseconds
                )
            }
        )
    }
}
