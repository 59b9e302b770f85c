/*
 * Holds two shared draw callbacks as companion singletons: EMPTY takes a DrawScope and draws
 * nothing, and DRAW, like any kind other than 0, draws a rectangle through drawRectWithDefaults
 * using the FILL_COLOR label.
 */
package app.render

import drawscope.DrawScope
import graphics.LabelHolder
import kotlin.jvm.internal.Lambda

/**
 * Draw callbacks: [EMPTY] draws nothing, [DRAW] fills the scope with a rectangle.
 */
class DrawScopeAction(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        @JvmField
        val EMPTY = DrawScopeAction(1, 0)
        @JvmField
        val DRAW = DrawScopeAction(1, 1)
    }

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val scope = p as DrawScope
            Unit
        }
        else -> {
            val scope = p as DrawScope
            val label = LabelHolder.FILL_COLOR
            DrawScope.drawRectWithDefaults(scope, label, 0L, 0L, 0.0f, 126)
            Unit
        }
    }
}
