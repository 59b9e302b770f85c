/*
 * Three shared one-argument lambdas: FIRST and SECOND ignore their argument and return Unit, while
 * THIRD, like any kind above 1, passes a FocusTargetNode to y_2.w.
 */
package app.focus

import B0.y_2

import androidx.compose.ui.focus.FocusTargetNode

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int, val kind: Int) : Lambda(arity), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            else -> y_2.w(item as FocusTargetNode)
        }
    }

    companion object {
        val FIRST  = UnitLambda(1, 0)
        val SECOND = UnitLambda(1, 1)
        val THIRD  = UnitLambda(1, 2)
    }
}
