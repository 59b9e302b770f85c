/*
 * Maps each BraveTia workout to a fixed preset. The presets are private top-level values, so
 * modelFor() returns the same shared instance on every call for a given entry. All four use a
 * 10-second prepare time, and only HIIT has a non-zero break and a Break entry.
 */
package app.workout.featured

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.seconds

/**
 * Featured workout preset for this workout.
 */
fun BraveTia.modelFor(): BraveTiaModel {
  // With no else branch, a new BraveTia entry won't compile until it gets a preset here.
  return when (this) {
    BraveTia.ABS -> absWorkout
    BraveTia.UPPER_BODY -> upperBodyWorkout
    BraveTia.LOWER_BODY -> lowerBodyWorkout
    BraveTia.HIIT -> hiitWorkout
  }
}

/**
 * Eight exercises at 30 seconds each give 240 seconds of work, with 15 seconds of rest and no
 * break.
 */
private val absWorkout = BraveTiaModel(
  exercises = listOf(
    FeaturedExercise.DeadBug,
    FeaturedExercise.ReverseCrunches,
    FeaturedExercise.VCrunch,
    FeaturedExercise.Crunches,
    FeaturedExercise.FlutterKicks,
    FeaturedExercise.ReverseCrunchesLegRaised,
    FeaturedExercise.PlankLegUp,
    FeaturedExercise.Cobras,
  ),
  exerciseDuration = 30.seconds,
  restDuration = 15.seconds,
  breakDuration = ZERO,
  prepareDuration = 10.seconds,
)

/**
 * Nine entries, with MountainClimber and TricepDips repeated as a pair; at 40 seconds each that
 * comes to 360 seconds of work.
 */
private val upperBodyWorkout = BraveTiaModel(
  exercises = listOf(
    FeaturedExercise.BirdDog,
    FeaturedExercise.KneePushUps,
    FeaturedExercise.PlankLegUp,
    FeaturedExercise.Superman,
    FeaturedExercise.MountainClimber,
    FeaturedExercise.TricepDips,
    FeaturedExercise.MountainClimber,
    FeaturedExercise.TricepDips,
    FeaturedExercise.Cobras,
  ),
  exerciseDuration = 40.seconds,
  restDuration = 15.seconds,
  breakDuration = ZERO,
  prepareDuration = 10.seconds,
)

/**
 * Right and left glute kickbacks and donkey kicks are separate entries, so each side gets its own
 * 30-second slot; there are 11 entries in all.
 */
private val lowerBodyWorkout = BraveTiaModel(
  exercises = listOf(
    FeaturedExercise.DeadBug,
    FeaturedExercise.Squats,
    FeaturedExercise.GluteKickbackRight,
    FeaturedExercise.GluteKickbackLeft,
    FeaturedExercise.DonkeyKicksRight,
    FeaturedExercise.DonkeyKicksLeft,
    FeaturedExercise.Squats,
    FeaturedExercise.PlankLegUp,
    FeaturedExercise.BirdDog,
    FeaturedExercise.PlankLegUp,
    FeaturedExercise.BirdDog,
  ),
  exerciseDuration = 30.seconds,
  restDuration = 15.seconds,
  breakDuration = ZERO,
  prepareDuration = 10.seconds,
)

/**
 * Two rounds of MountainClimber, KneePushUps and ReverseCrunches come first, then the Break entry,
 * then three rounds of HighStepping, Squats and PlankLegUp, ending on Cobras. That is 16 exercises
 * plus Break.
 */
private val hiitWorkout = BraveTiaModel(
  exercises = listOf(
    FeaturedExercise.MountainClimber,
    FeaturedExercise.KneePushUps,
    FeaturedExercise.ReverseCrunches,
    FeaturedExercise.MountainClimber,
    FeaturedExercise.KneePushUps,
    FeaturedExercise.ReverseCrunches,
    FeaturedExercise.Break,
    FeaturedExercise.HighStepping,
    FeaturedExercise.Squats,
    FeaturedExercise.PlankLegUp,
    FeaturedExercise.HighStepping,
    FeaturedExercise.Squats,
    FeaturedExercise.PlankLegUp,
    FeaturedExercise.HighStepping,
    FeaturedExercise.Squats,
    FeaturedExercise.PlankLegUp,
    FeaturedExercise.Cobras,
  ),
  exerciseDuration = 20.seconds,
  restDuration = 10.seconds,
  breakDuration = 30.seconds,
  prepareDuration = 10.seconds,
)
