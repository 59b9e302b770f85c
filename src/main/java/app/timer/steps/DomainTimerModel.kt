/*
 * Holds an immutable snapshot of an interval timer: accumulated elapsed time, the last start
 * timestamp, the phase, the preparation length, the preset and the exercise list. INITIAL is a
 * paused, empty starting value. SAMPLE is built from INITIAL by copy, so it keeps every INITIAL
 * field except preparation and exercises.
 */
package app.timer.steps

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import app.timer.phase.TimerPhase2
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class TimerModel(
    val elapsedTime: Duration,
    val lastStartTime: Long,
    val state: TimerPhase2,
    val prepareDuration: Duration,
    val presetId: Long,
    val startTime: LocalDateTime,
    val braveTia: BraveTia?,
    val exercises: List<DomainExercise>,
) {
    companion object {
        val INITIAL = TimerModel(
            elapsedTime = Duration.ZERO,
            lastStartTime = 0L,
            state = TimerPhase2.PAUSED,
            prepareDuration = Duration.ZERO,
            presetId = DomainPreset.Stub.id,
            startTime = LocalDateTime.now(),
            braveTia = null,
            exercises = emptyList(),
        )

        /**
         * The sample has a 3 s preparation, then one exercise of 8 sets, each 20 s of work and 10
         * s of rest, with no final rest.
         */
        val SAMPLE = INITIAL.copy(
            prepareDuration = 3.seconds,
            exercises = listOf(
                DomainExercise.Stub.copy(
                    sets = 8,
                    workDuration = 20.seconds,
                    restDuration = 10.seconds,
                    lastRestDuration = Duration.ZERO
                )
            )
        )
    }
}
