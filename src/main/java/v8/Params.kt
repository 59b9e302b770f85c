package v8

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood as TouchEvent
import java.time.LocalDateTime

/**
 * Inputs for one workout; note and braveTia may be null.
 */
data class Params(
    val presetId: Long,
    val mood: TouchEvent,
    val note: String?,
    val startTime: LocalDateTime,
    val braveTia: BraveTia?,
    val exercises: List<DomainExercise>
)
