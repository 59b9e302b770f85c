/*
 * Suspend lambda that animates animatable to target and finishes when the animation does. invoke
 * builds a fresh instance through create and runs it; at label 0 it calls animateTo and returns
 * the suspension marker if the animation suspends, and the later resume at label 1 only rethrows
 * any failure before completing.
 */
package app.ui5

import animation.AnimatableValue
import coroutines.SuspendLambdaBase
import intrinsics.CoroutineSignals
import scope.CoroutineScopeHandle
import support.CoroutineContinuation
import util.RuntimeHelpers

class FloatAnimationCoroutine(
    val animatable: AnimatableValue,
    val target: Float,
    completion: CoroutineContinuation?,
    val variant: Int,
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return FloatAnimationCoroutine(animatable, target, completion, variant)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeHandle?, p2 as CoroutineContinuation?) as FloatAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            RuntimeHelpers.throwOnFailure(result)
            return Unit
        }

        RuntimeHelpers.throwOnFailure(result)
        // Set before the call so a resume after suspension lands in the label 1 branch.
        label = 1
        val animationResult = AnimatableValue.animateTo(animatable, target, null, null, this, 14)
        if (animationResult === CoroutineSignals.COROUTINE_SUSPENDED) return CoroutineSignals.COROUTINE_SUSPENDED
        return Unit
    }
}
