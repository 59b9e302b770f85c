/*
 * Keeps the scope, the offset ref and the resume label of PointerGestureUtils.awaitHitChange
 * across suspension. On resume, it stores the result, sets label's sign bit and calls that
 * function again with itself, passing null and 0L as the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import app.pointer.Scope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspension state of PointerGestureUtils.awaitHitChange.
class LoadContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var scope: Scope? = null
    @JvmField var offset: Ref.LongRef? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PointerGestureUtils.awaitHitChange(null, 0L, this)
    }
}
