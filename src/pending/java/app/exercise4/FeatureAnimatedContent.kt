/*
 * Picks the animation composable to show for each ExerciseStatus and passes the compact flag to
 * each of them. invoke is an extension on AnimatedContentScope, so it can only be called where
 * such a scope is the receiver, for example inside AnimatedContent's content lambda.
 */
package app.exercise4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.calendar4.AnimatedToggle
import app.calendar4.LoadingAnimations
import app.calendar4.PulseAnimation
import app.calendar4.animatedToggle
import app.model.ExerciseStatus

class FeatureAnimatedContent(
    private val compact: Boolean,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(feature: ExerciseStatus) {
        when (feature) {
            ExerciseStatus.LOADING -> LoadingAnimations.ProgressTransition(compact)
            ExerciseStatus.STARTED -> animatedToggle(compact)
            ExerciseStatus.PAUSED -> AnimatedToggle(compact)
            ExerciseStatus.COMPLETE -> PulseAnimation(compact)
        }
    }
}
