/*
 * Converts workouts between the stored record form and the domain form, field by field, in both
 * directions. Reading turns moodValue into the WorkoutMood entry with that id and builds each
 * exercise from DomainExercise.Stub. Writing stores mood as its id, and braveTia as its id or -1.
 */
package app.workout.mapper

import app.exercise2.DataExercise
import app.workout.WorkoutRecord
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood as TouchEvent
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia

object WorkoutMapper {

    fun toDomainWorkout(dataWorkout: WorkoutRecord) = DomainWorkout(
        id = dataWorkout.id,
        presetId = dataWorkout.presetId,
        name = dataWorkout.name,
        date = dataWorkout.date,
        startTime = dataWorkout.startTime,
        note = dataWorkout.note,
        mood = TouchEvent.entries.first { it.id == dataWorkout.moodValue },
        imported = dataWorkout.imported,
        braveTia = BraveTia.fromId(dataWorkout.braveTiaId),
        exercises = dataWorkout.exercises.map {
            // Fields not set here keep the values that Stub holds.
            DomainExercise.Stub.copy(
                id = it.id,
                orderIndex = it.orderIndex,
                name = it.name,
                sets = it.sets,
                workDuration = it.workDuration,
                restDuration = it.restDuration,
                lastRestDuration = it.lastRestDuration,
            )
        },
    )

    /**
     * A null braveTia is stored as -1, the only non-id value this mapper writes for that
     * field.
     */
    fun toDataWorkout(domainWorkout: DomainWorkout) = WorkoutRecord(
        id = domainWorkout.id,
        presetId = domainWorkout.presetId,
        name = domainWorkout.name,
        date = domainWorkout.date,
        startTime = domainWorkout.startTime,
        note = domainWorkout.note,
        moodValue = domainWorkout.mood.id,
        braveTiaId = domainWorkout.braveTia?.id ?: -1,
        imported = domainWorkout.imported,
        exercises = domainWorkout.exercises.map {
            // Every exercise is written with id 0L, so the domain exercise id is not carried into
            // the record.
            DataExercise(
                id = 0L,
                orderIndex = it.orderIndex,
                name = it.name,
                sets = it.sets,
                workDuration = it.workDuration,
                restDuration = it.restDuration,
                lastRestDuration = it.lastRestDuration,
            )
        },
    )
}
