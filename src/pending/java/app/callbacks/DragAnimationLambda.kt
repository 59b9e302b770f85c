package app.callbacks

import app.actions.ActionLambda
import animation.AnimationSpecs
import animation.Animations
import kotlin.jvm.internal.Ref

/**
 * Animates from zero to the axis value of [velocity], reporting each frame to [ActionLambda].
 */
class DragAnimationLambda(
    private val state: PagerStateHolder,
    private val velocity: Long,
    private val lastValue: Ref.FloatRef
) : suspend (ResolveContinuation) -> Unit {

    /**
     * Animates from 0 toward the axis component of velocity, starting at zero speed. lastValue is
     * passed to ActionLambda so each frame can use the value from the frame before.
     */
    override suspend fun invoke(scope: ResolveContinuation) {
        val target = state.axisValue(velocity)
        val onFrame = ActionLambda(lastValue, state, scope, 2)
        Animations.animate(0.0f, target, 0.0f, AnimationSpecs.spring(), onFrame)
    }
}
