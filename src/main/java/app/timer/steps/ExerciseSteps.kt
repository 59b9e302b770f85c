/*
 * Expands a timer model into the flat list of steps the timer runs: one prepare step, then either
 * the featured workout's entries or the user's exercises set by set. In a featured workout each
 * entry gives one Work step, two consecutive non-break entries get a Rest between them, and each
 * Break entry gives a break-length Rest followed by a regular Rest naming the next entry. User
 * exercises give each set a Work step when its work time is positive and a Rest after it when the
 * rest time is positive.
 */
package app.timer.steps

import app.workout.featured.modelFor
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import kotlin.time.Duration

/**
 * Build a [StepList] from the timer configuration captured in [model] (either a list
 * of exercises or a featured workout, see [modelFor]).
 */
internal fun buildSteps(model: TimerModel): StepList {
    val steps = mutableListOf<TimerStep>()
    val workout = model.braveTia
    val prepareDuration = model.prepareDuration

    // First exercise of the featured workout, if there is one.
    val firstExercise = workout?.let { it.modelFor().exercises.first() }
    // The prepare step names the featured workout's first entry, so first() throws on an empty
    // list; with user exercises it names none.
    steps.add(TimerStep.Prepare(prepareDuration, firstExercise))

    if (workout != null) {
        val wm = workout.modelFor()
        val featuredExercises = wm.exercises
        val workDuration = wm.exerciseDuration
        val restDuration = wm.restDuration
        val breakDuration = wm.breakDuration
        // globalStep counts entries including breaks and rises after each Work and each Break
        // pair, so it ends at the entry count used as totalSets; e.g. [A, Break, B] gives Work A
        // set 1, both break rests set 2, Work B set 3.
        var globalStep = 1
        for (index in featuredExercises.indices) {
            val exercise = featuredExercises[index]
            // A Break reads the following entry for its second Rest, so a Break in the last
            // position throws IndexOutOfBoundsException.
            if (exercise == FeaturedExercise.Break) {
                steps.add(
                    TimerStep.Rest(
                        duration = breakDuration,
                        set = globalStep,
                        totalSets = featuredExercises.size,
                        exerciseIndex = index,
                        nextExercise = null,
                        isBreak = true,
                    )
                )
                steps.add(
                    TimerStep.Rest(
                        duration = restDuration,
                        set = globalStep,
                        totalSets = featuredExercises.size,
                        exerciseIndex = index,
                        nextExercise = featuredExercises[index + 1],
                    )
                )
                globalStep++
            } else {
                steps.add(
                    TimerStep.Work(
                        duration = workDuration,
                        set = globalStep,
                        totalSets = featuredExercises.size,
                        exerciseIndex = index,
                        featuredExercise = featuredExercises[index],
                        userExerciseName = null,
                    )
                )
                globalStep++
                val nextIndex = index + 1
                // No rest is added before a Break, which brings its own rests, or after the last
                // entry.
                if (nextIndex <= featuredExercises.lastIndex && featuredExercises[nextIndex] != FeaturedExercise.Break) {
                    steps.add(
                        TimerStep.Rest(
                            duration = restDuration,
                            set = globalStep,
                            totalSets = featuredExercises.size,
                            exerciseIndex = index,
                            nextExercise = featuredExercises[nextIndex],
                        )
                    )
                }
            }
        }
    } else {
        val domainExercises = model.exercises
        for (index in domainExercises.indices) {
            val exercise = domainExercises[index]
            val sets = exercise.sets
            // Rest steps report this as totalSets while Work steps report sets: with 3 sets and a
            // zero lastRestDuration it is 2, one for each gap between sets.
            val totalSteps = if (exercise.lastRestDuration > Duration.ZERO) exercise.sets else exercise.sets - 1
            // With sets of zero or less the range is empty and the exercise adds no steps.
            for (set in 1..exercise.sets) {
                // A zero work time drops the Work step but keeps the set's rest, so a set can
                // consist of rest alone.
                if (exercise.workDuration > Duration.ZERO) {
                    steps.add(
                        TimerStep.Work(
                            duration = exercise.workDuration,
                            set = set,
                            totalSets = sets,
                            exerciseIndex = index,
                            featuredExercise = null,
                            userExerciseName = exercise.name.ifEmpty { null },
                        )
                    )
                }
                if (set < exercise.sets) {
                    if (exercise.restDuration > Duration.ZERO) {
                        steps.add(
                            TimerStep.Rest(
                                duration = exercise.restDuration,
                                set = set,
                                totalSets = totalSteps,
                                exerciseIndex = index,
                            )
                        )
                    }
                } else {
                    // After the final set the rest is lastRestDuration, added only when positive,
                    // so an exercise may end with no rest before the next one.
                    val lastRest = if (exercise.lastRestDuration != exercise.restDuration) exercise.lastRestDuration else exercise.restDuration
                    if (lastRest > Duration.ZERO) {
                        steps.add(
                            TimerStep.Rest(
                                duration = lastRest,
                                set = set,
                                totalSets = totalSteps,
                                exerciseIndex = index,
                            )
                        )
                    }
                }
            }
        }
    }

    return StepList(steps)
}
