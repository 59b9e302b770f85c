/*
 * Holds three one-argument callbacks whose target, owner and delegate fields mean different things
 * per kind: kind 0 filters nodes during a focus search, kind 1 removes a pre-draw listener, and
 * other kinds choose the scale origin of an animation state.
 */
package app.focus

import D0.E0_2

import android.view.ViewTreeObserver

import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import x.K_2

class MultiLambda(
    val target: Any?,
    val owner: Any?,
    val delegate: Any?,
    val kind: Int,
) : Lambda(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) = when (kind) {
        0 -> {
            val focusTargetNode = item as FocusTargetNode
            // Returns false for the starting target and fails if the search reaches the owner's c
            // node; otherwise the delegate decides.
            if (focusTargetNode == target)
                false
            else if (focusTargetNode == (owner as FocusOwnerImpl).c)
                error("Focus search landed at the root.")
            else
                (delegate as Function1<Any?, Any?>).invoke(focusTargetNode) as Boolean
        }

        1 -> {
            val addLifecycleObserver = target as Z3.k
            val addOnPreDrawListener = owner as ViewTreeObserver
            val addOnPreDrawListener2 = delegate as Z3.j_2
            // A ViewTreeObserver that is no longer alive throws on use, so the listener is removed
            // from the view's current observer instead.
            if (addOnPreDrawListener.isAlive) {
                addOnPreDrawListener.removeOnPreDrawListener(
                    addOnPreDrawListener2
                )
            } else {
                (addLifecycleObserver as Z3.f_2).a.viewTreeObserver.removeOnPreDrawListener(
                    addOnPreDrawListener2
                )
            }
        }

        else -> {
            val s = item as K_2
            val enterData = owner as androidx.compose.animation.k
            val exitData = delegate as androidx.compose.animation.l_2
            // The entering and exiting states prefer their own transition's scale origin.
            val startSize = when (s.ordinal) {
                0 -> {
                    val enterScale = enterData.a().d ?: exitData.a().d
                    if (enterScale != null) E0_2(enterScale.b) else null
                }

                // The middle state uses target directly and ignores both transitions.
                1 -> target as E0_2?
                2 -> {
                    val exitScale = exitData.a().d ?: enterData.a().d
                    if (exitScale != null) E0_2(exitScale.b) else null
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // If no origin was found, E0_2.c is used.
            val size = startSize?.a ?: E0_2.c
            E0_2(size)
        }
    }
}
