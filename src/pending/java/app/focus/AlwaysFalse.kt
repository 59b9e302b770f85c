/*
 * A shared zero-argument lambda, INSTANCE, whose invoke always returns false.
 */
package app.focus

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AlwaysFalse(arity: Int) : Lambda(arity), Function0<Any?> {
    override fun invoke(): Boolean = false
    companion object{ val INSTANCE = AlwaysFalse(0) }
}
