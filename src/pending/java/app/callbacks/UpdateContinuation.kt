/*
 * Keeps the pointer item, the selection and change refs, and the resume label of
 * PointerGestureUtils.awaitHitOrTimeout across suspension. On resume, invokeSuspend stores the
 * result, sets label's sign bit and calls that function again with itself, passing null and 0L as
 * the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import app.pointer.DurationHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspension state of PointerGestureUtils.awaitHitOrTimeout.
class UpdateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var item: DurationHolder? = null
    @JvmField var selected: Ref.ObjectRef<*>? = null
    @JvmField var changed: Ref.BooleanRef? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PointerGestureUtils.awaitHitOrTimeout(null, 0L, this)
    }
}
