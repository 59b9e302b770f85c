/*
 * Holds one featured workout preset: an ordered exercise list plus the exercise, rest, break and
 * prepare durations.
 */
package app.workout.featured

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import kotlin.time.Duration

data class BraveTiaModel(
  val exercises: List<FeaturedExercise>,
  val exerciseDuration: Duration,
  val restDuration: Duration,
  val breakDuration: Duration,
  val prepareDuration: Duration,
) {

  /**
   * Keeps the shape of a data class's generated text, with each Duration shown by its own
   * toString, so 30.seconds appears as 30s.
   */
  override fun toString(): String {
    val exerciseDuration = exerciseDuration.toString()
    val restDuration = restDuration.toString()
    val breakDuration = breakDuration.toString()
    val prepareDuration = prepareDuration.toString()

    return "BraveTiaModel(" +
      "exercises=$exercises, " +
      "exerciseDuration=$exerciseDuration, " +
      "restDuration=$restDuration, " +
      "breakDuration=$breakDuration, " +
      "prepareDuration=$prepareDuration" +
      ")"
  }
}
