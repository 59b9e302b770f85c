/*
 * Models the steps of an interval timer as a closed set of cases (work, rest and preparation),
 * each with its own duration. Work and Rest record their set position and exercise index. Rest can
 * also mark a break and name the next exercise, while Prepare passes zero for both set counts.
 */
package app.timer.steps

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import kotlin.time.Duration

public sealed class TimerStep(
    public open val duration: Duration,
    set: Int,
    totalSets: Int,
) {

    public data class Work(
        override val duration: Duration,
        val set: Int,
        val totalSets: Int,
        val exerciseIndex: Int,
        val featuredExercise: FeaturedExercise?,
        val userExerciseName: String?,
    ) : TimerStep(duration, set, totalSets)

    public data class Rest(
        override val duration: Duration,
        val set: Int,
        val totalSets: Int,
        val exerciseIndex: Int,
        val nextExercise: FeaturedExercise? = null,
        val isBreak: Boolean = false
    ) : TimerStep(duration, set, totalSets)

    public data class Prepare(
        override val duration: Duration,
        val nextExercise: FeaturedExercise?
    ) : TimerStep(duration, 0, 0)
}
