/*
 * Wraps a suspending function as a flow collector that passes each emitted value straight to it.
 * Equality and hash code follow the wrapped function.
 */
package app.flow4

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

class FunctionCollector<T>(
    val function: suspend (T) -> Unit
) : FlowCollector<T>, FunctionAdapter {

    override suspend fun emit(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun equals(other: Any?): Boolean {
        // Any collector that also exposes a function delegate is equal to this one when the
        // delegates match.
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
