/*
 * Holds a suspended call's state: invokeSuspend saves the result in resultValue, then passes this
 * object back to d1_2.g.
 */
package app.callbacks

import kotlin.jvm.internal.Ref
import mc.a_2

class SuspendContinuation(completion: a_2?) : oc.c_2(completion) {
    @JvmField
    var resultRef: Ref.ObjectRef<*>? = null
    @JvmField
    var resultValue: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        resultValue = result
        // Only the sign bit is added; the lower bits of label keep their value.
        label = label or Integer.MIN_VALUE
        return d1_2.g(null, null, this)
    }
}
