package app.interval.util

import app.time2.AttemptPolicy
import app.time2.Blocked
import app.time2.WorkoutAccessInput
import app.time2.WorkoutAccessProvider
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout

/**
 * True when the access policy blocks [input] (a free user's multi-exercise workout, or an imported
 * one whose free runs are used up): callers then show the subscription screen instead of starting.
 */
fun AttemptPolicy.matchesInput(input: WorkoutAccessInput): Boolean =
    (this as WorkoutAccessProvider).evaluate(input) == Blocked

/** What the access policy needs of a past workout: its exercises and whether it was imported. */
fun DomainWorkout.toWorkoutExercises(): WorkoutAccessInput = WorkoutAccessInput(exercises, imported)

/** The same for a preset. */
fun DomainPreset.toWorkoutExercises(): WorkoutAccessInput = WorkoutAccessInput(exercises, imported)
