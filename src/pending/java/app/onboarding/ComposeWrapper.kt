/*
 * Composable content wrapper that, on each invocation, forwards its stored arguments to one of two
 * functions chosen by kind, passing changed with bit 0 set through k0.A_2.w.
 */
package app.onboarding

import app.abtest.OfferingConfigMapper
import kotlin.jvm.internal.Lambda

class ComposeWrapper(
    val content: kc.h_2<*>,
    val argument: Any?,
    val builder: kc.h_2<*>,
    val changed: Int,
    val flagsValue: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<k0.p_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: k0.p_2, p2: Int) {
        when (kind) {
            // Kind 0 needs content to be a Function0, argument to be DialogOptions and builder to
            // be a two-argument composable; a mismatch fails at the cast.
            0 -> {
                OfferingConfigMapper.showDialog(
                    content as Function0<Unit>,
                    argument as DialogOptions,
                    builder as Function2<k0.p_2, Int, Unit>,
                    p1,
                    k0.A_2.w(changed or 1),
                    flagsValue,
                )
            }

            else -> androidx.compose.ui.viewinterop.a_2.a(
                content as Function1<Any?, Unit>,
                argument as w0.t_2,
                builder as Function1<Any?, Unit>,
                p1,
                k0.A_2.w(changed or 1),
                flagsValue,
            )
        }
    }
}
