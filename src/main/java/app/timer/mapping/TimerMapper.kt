/*
 * Converts timer snapshots between the domain TimerModel and the stored TimerDataModel, field by
 * field in each direction. The phase is stored as its value and the BraveTia as its id, and each
 * exercise is copied member by member.
 */
package app.timer.mapping

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import app.exercise2.DataExercise
import app.timer.model.TimerDataModel
import app.timer.steps.TimerModel
import app.timer.phase.TimerPhase2

object TimerMapper {

    fun toDataTimer(domainTimer: TimerModel) = TimerDataModel(
        elapsedTime = domainTimer.elapsedTime,
        lastStartTime = domainTimer.lastStartTime,
        stateValue = domainTimer.state.value,
        prepareDuration = domainTimer.prepareDuration,
        presetId = domainTimer.presetId,
        startTime = domainTimer.startTime,
        braveTiaId = domainTimer.braveTia?.id ?: -1,
        exercises = domainTimer.exercises.map { exercise ->
            DataExercise(
                id = exercise.id,
                orderIndex = exercise.orderIndex,
                name = exercise.name,
                sets = exercise.sets,
                workDuration = exercise.workDuration,
                restDuration = exercise.restDuration,
                lastRestDuration = exercise.lastRestDuration
            )
        }
    )

    fun toDomainTimer(dataTimer: TimerDataModel) = TimerModel(
        elapsedTime = dataTimer.elapsedTime,
        lastStartTime = dataTimer.lastStartTime,
        state = TimerPhase2.all.first { it.value == dataTimer.stateValue },
        prepareDuration = dataTimer.prepareDuration,
        presetId = dataTimer.presetId,
        startTime = dataTimer.startTime,
        braveTia = BraveTia.fromId(dataTimer.braveTiaId),
        exercises = dataTimer.exercises.map { dataExercise ->
            DomainExercise.Stub.copy(
                id = dataExercise.id,
                orderIndex = dataExercise.orderIndex,
                name = dataExercise.name,
                sets = dataExercise.sets,
                workDuration = dataExercise.workDuration,
                restDuration = dataExercise.restDuration,
                lastRestDuration = dataExercise.lastRestDuration
            )
        }
    )
}
