/*
 * Runs a one-argument test chosen by kind: kinds 0, 1 and 2 all call H0 with targetId on a
 * FocusTargetNode, and any other kind checks whether a View's id equals targetId.
 */
package app.focus

import android.view.View

import androidx.compose.ui.focus.FocusTargetNode

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FocusIdLambda(val targetId: Int, val kind: Int) : Lambda(1), Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> (item as FocusTargetNode).H0(targetId)
            1 -> (item as FocusTargetNode).H0(targetId)
            2 -> (item as FocusTargetNode).H0(targetId)
            else -> (item as View).id == targetId
        }
    }
}
