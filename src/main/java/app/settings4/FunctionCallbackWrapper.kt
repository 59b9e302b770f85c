/*
 * Adapts a Kotlin function into an ActivityResultCallback that hands each result straight to it.
 * Equality and hash code come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package app.settings4

import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

class FunctionCallbackWrapper(val function: (Any?) -> Unit) : ActivityResultCallback<Any?>,
    FunctionAdapter {
    override fun onActivityResult(result: Any?) {
        function.invoke(result)
    }

    override fun equals(other: Any?): Boolean {
        return other is ActivityResultCallback<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
