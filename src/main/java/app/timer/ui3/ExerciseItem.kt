/*
 * Immutable item pairing a featured exercise with an id, display text and a clickable flag.
 */
package app.timer.ui3

import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import app.ui.util2.UiText

data class ExerciseItem(
    val id: Int,
    val exercise: FeaturedExercise,
    val name: UiText,
    val clickable: Boolean
)
