/*
 * Supplies a spring animation spec for Dp values, shaped to serve as a per-segment spec for a
 * Transition. The segment and int arguments are ignored, and every call yields a spring that
 * settles within 0.1dp.
 */
package app.toolbar

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SpacingLambda : (Transition.Segment<*>, Composer, Int) -> SpringSpec<Dp> {
    override fun invoke(
        `$this$null`: Transition.Segment<*>,
        composer: Composer,
        it: Int,
    ): SpringSpec<Dp> {

        // The spec is built inside a replace group, which must be closed before returning.
        composer.startReplaceGroup(-575880366)
        val anim = spring(visibilityThreshold = 0.1.dp)
        composer.endReplaceGroup()
        return anim
    }
}
