/*
 * Applies one of several fixed transforms to a scope chosen by kind, reading a number from onValue
 * each time it needs one. Kind 0 returns onValue's result cast to C0.e_2. Kind 4 stores onValue as
 * a PageViewHolder's onDetach. Every other kind casts the scope to D0.q0_2 and passes it values
 * derived from onValue and from the float halves of its r field. All kinds except 0 return Unit.
 */
package app.core2

import app.util2.AppUtils
import app.ui.list.PageAdapter
import kotlin.Unit
import kotlin.jvm.functions.Function1

class GraphicsLayerLambda(
    val onValue: () -> Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val density = scope as w1.d_2
                return onValue() as C0.e_2
            }
            1 -> {
                val gfxScope = scope as D0.q0_2
                // onValue is called again for each use, so each derived value reads whatever
                // number onValue gives at that call.
                gfxScope.a((onValue() as Number).toFloat())
                gfxScope.w(D0.o0_2.i(0.5f, 0.0f))
                // The same AppUtils.lerp result goes to both l and n.
                val progress = AppUtils.lerp(
                    1.5f,
                    1.0f,
                    (onValue() as Number).toFloat()
                )
                gfxScope.l(progress)
                gfxScope.n(progress)
            }
            2 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
            }
            3 -> {
                val gfxScope = scope as D0.q0_2
                // Reads the low 32 bits of r as a float and scales it by a quarter. For example,
                // 200f gives 50f, and progress 0.4 then passes (1 - 0.4) * 50 = 30f to D, which
                // falls to 0 at progress 1.
                val maxOffset = Float.fromBits((gfxScope.r and 0xFFFFFFFFL).toInt()) * 0.25f
                val progress = (onValue() as Number).toFloat()
                gfxScope.D(
                    (1.0f - progress) * maxOffset
                )
            }
            4 -> {
                val holder = scope as PageAdapter.PageViewHolder
                holder.onDetach = onValue
            }
            5 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
            }
            6 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
                // Same shape as kind 3 but with 0.15 of the low float, and kinds 7 and 8 repeat
                // it. For example, 200f and progress 0.4 pass 0.6 * 30 = 18f to D.
                val maxOffset = Float.fromBits((gfxScope.r and 0xFFFFFFFFL).toInt()) * 0.15f
                val progress = (onValue() as Number).toFloat()
                gfxScope.D(
                    (1.0f - progress) * maxOffset
                )
            }
            7, 8 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
                val maxOffset = Float.fromBits((gfxScope.r and 0xFFFFFFFFL).toInt()) * 0.15f
                val progress = (onValue() as Number).toFloat()
                gfxScope.D(
                    (1.0f - progress) * maxOffset
                )
            }
            9 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
            }
            10 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
            }
            11 -> {
                val gfxScope = scope as D0.q0_2
                // Every argument here is an AppUtils.lerp from a start value to an end value by
                // onValue's number. The A argument starts at -0.3 of r's high float and the D
                // argument at 0.1 of its low float, and both end at 0.
                val scale = AppUtils.lerp(0.3f, 1.0f, (onValue() as Number).toFloat())
                gfxScope.l(scale)
                gfxScope.n(scale)
                gfxScope.a((onValue() as Number).toFloat())
                gfxScope.A(
                    AppUtils.lerp(
                        Float.fromBits((gfxScope.r shr 32).toInt()) * -0.3f,
                        0f,
                        (onValue() as Number).toFloat()
                    )
                )
                gfxScope.D(
                    AppUtils.lerp(
                        Float.fromBits((gfxScope.r and 0xFFFFFFFFL).toInt()) * 0.1f,
                        0f,
                        (onValue() as Number).toFloat()
                    )
                )
                gfxScope.j(
                    AppUtils.lerp(28f, -1.65f, (onValue() as Number).toFloat())
                )
            }
            12 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
            }
            13 -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onValue() as Number).toFloat())
            }
            else -> {
                val gfxScope = scope as D0.q0_2
                // Kinds 2, 5, 9, 10, 12, 13 and any unlisted kind only pass onValue's number to a.
                gfxScope.a((onValue() as Number).toFloat())
            }
        }
        return Unit
    }
}
