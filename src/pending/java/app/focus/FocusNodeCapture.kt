/*
 * On invoke, stores the captured node's E0 result in the shared ref, so any holder of that
 * ObjectRef reads it afterward.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FocusNodeCapture(
    val ref: Ref.ObjectRef<Any?>,
    val capturedNode: FocusTargetNode,
) : Lambda(0), Function0<Unit> {
    override fun invoke() {
        ref.element = capturedNode.E0()
    }
}
