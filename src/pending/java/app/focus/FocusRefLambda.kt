/*
 * Calls H0 with searchFlags on each FocusTargetNode it gets, stores the result in the shared ref
 * and also returns it; each call overwrites the previous value.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FocusRefLambda(
    val result: Ref.ObjectRef<Any?>,
    val searchFlags: Int,
) : Lambda(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        val value = (item as FocusTargetNode).H0(searchFlags)
        result.element = value
        return value
    }
}
