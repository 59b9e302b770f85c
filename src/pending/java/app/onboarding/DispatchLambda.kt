/*
 * Single-argument lambda whose behaviour is picked by index; the companion holds one shared
 * instance for each of indices 0 to 3, so callers reuse those instead of constructing new ones.
 */
package app.onboarding

import kotlin.jvm.internal.Lambda

class DispatchLambda(
    arity: Int,
    val index: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            (p1 as e1.p_2).g(e1.C_2.w, Unit)
            Unit
        }

        // The Long conversion is discarded; this index only checks that the argument is a Number.
        1 -> {
            (p1 as Number).toLong()
            Unit
        }

        2 -> {
            (p1 as e1.p_2).g(e1.C_2.v, Unit)
            Unit
        }

        else -> {
            val view = p1 as PopupView
            // A detached view is skipped, so the view is refreshed only while it is attached to a
            // window.
            if (view.isAttachedToWindow) view.refresh()
            Unit
        }
    }

    companion object {
        val MARK_SEMANTICS = DispatchLambda(1, 0)
        val IGNORE_LONG = DispatchLambda(1, 1)
        val MARK_ALTERNATE_SEMANTICS = DispatchLambda(1, 2)
        val REFRESH_IF_ATTACHED = DispatchLambda(1, 3)
    }
}
