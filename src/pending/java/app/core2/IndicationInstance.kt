/*
 * Runs one of two actions on a scope chosen by kind. Kind 0 calls onDismiss first, then calls
 * close on the scope only when canDismiss is null or returns true. Any other kind reads numbers
 * from both functions. It passes values derived from those numbers and from the float halves of
 * the scope's r field to D0.q0_2 members.
 */
package app.core2

import app.util2.AppUtils
import kotlin.Unit
import kotlin.jvm.functions.Function1

class IndicationInstance(
    val onDismiss: () -> Any?,
    val canDismiss: (() -> Any?)?,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val token = scope as S.g_2
                onDismiss()
                val dismissed = if (canDismiss != null) canDismiss.invoke() as Boolean else true
                if (dismissed) {
                    token.close()
                }
            }
            else -> {
                val gfxScope = scope as D0.q0_2
                gfxScope.a((onDismiss() as Number).toFloat())
                gfxScope.D(
                    AppUtils.lerp(
                        Float.fromBits((gfxScope.r and 0xFFFFFFFFL).toInt()) * 0.15f,
                        0f,
                        (onDismiss() as Number).toFloat()
                    )
                )
                // canDismiss must be non-null for this kind. It drives l, n, A and j, while
                // onDismiss drives a and D.
                val progress = AppUtils.lerp(
                    1f,
                    1.59f,
                    (canDismiss!!() as Number).toFloat()
                )
                gfxScope.l(progress)
                gfxScope.n(progress)
                gfxScope.A(
                    AppUtils.lerp(
                        0f,
                        Float.fromBits((gfxScope.r shr 32).toInt()) * 0.35f,
                        (canDismiss() as Number).toFloat()
                    )
                )
                gfxScope.j(
                    AppUtils.lerp(
                        0f,
                        -3.19f,
                        (canDismiss() as Number).toFloat()
                    )
                )
            }
        }
    }
}
