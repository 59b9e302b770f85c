/*
 * Maps each FeaturedExercise to the string resource of its display name through a single when
 * expression with no else branch. The when must therefore name every constant, and a new constant
 * needs its branch here before the code compiles.
 */
package app.common

import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise

/** The string resource naming a featured exercise. */
fun FeaturedExercise.getExerciseNameRes(): Int = when (this) {
    FeaturedExercise.DeadBug -> R.string.featured_exercise_dead_bug
    FeaturedExercise.VCrunch -> R.string.featured_exercise_vcrunch
    FeaturedExercise.Crunches -> R.string.featured_exercise_crunches
    FeaturedExercise.FlutterKicks -> R.string.featured_exercise_flutter_kicks
    // ReverseCrunchesLegRaised and ReverseCrunches are separate constants, each with its own
    // string.
    FeaturedExercise.ReverseCrunchesLegRaised -> R.string.featured_exercise_reverse_crunches_leg_raised
    FeaturedExercise.Cobras -> R.string.featured_exercise_cobras
    FeaturedExercise.KneePushUps -> R.string.featured_exercise_knee_push_ups
    FeaturedExercise.Superman -> R.string.featured_exercise_superman
    FeaturedExercise.TricepDips -> R.string.featured_exercise_tricep_dips
    // The right and left variants map to different strings, so the side is part of the shown name.
    FeaturedExercise.DonkeyKicksRight -> R.string.featured_exercise_donkey_kicks_right
    FeaturedExercise.DonkeyKicksLeft -> R.string.featured_exercise_donkey_kicks_left
    FeaturedExercise.BirdDog -> R.string.featured_exercise_bird_dog
    FeaturedExercise.Squats -> R.string.featured_exercise_squats
    FeaturedExercise.MountainClimber -> R.string.featured_exercise_mountain_climber
    // Break gets a name resource through the same mapping as the exercises.
    FeaturedExercise.Break -> R.string.featured_exercise_break
    FeaturedExercise.HighStepping -> R.string.featured_exercise_high_stepping
    FeaturedExercise.ReverseCrunches -> R.string.featured_exercise_reverse_crunches
    FeaturedExercise.PlankLegUp -> R.string.featured_exercise_plank_leg_up
    // The glute kickback is split into right and left the same way as the donkey kicks.
    FeaturedExercise.GluteKickbackRight -> R.string.featured_exercise_glute_kickback_right
    FeaturedExercise.GluteKickbackLeft -> R.string.featured_exercise_glute_kickback_left
}
