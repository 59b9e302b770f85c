/*
 * Returns the shared float holder's current value on every call, whatever the index.
 */
package mood

import kotlin.jvm.internal.Ref

class FloatRefGetter(private val ref: Ref.FloatRef, private val index: Int) : () -> Float {
    override fun invoke(): Float = when (index) {
        0 -> ref.element
        else -> ref.element
    }
}
