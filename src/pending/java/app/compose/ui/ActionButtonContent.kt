/*
 * Shows label as text through i2_2.b with fixed colour F_2.g, weight T_2.l, size g_2.G(18) and a
 * d_2.k modifier built with 8f.
 */
package app.compose.ui

import D0.F_2
import app.timer.coroutines.i2_2
import app.pool.g_2
import k0.p_2
import k0.r_2
import app.ui.font.T_2
import vc.n_2
import compose.modifier.q_2

class ActionButtonContent(@JvmField val label: String) : n_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as p_2
        val flags = (changed as Number).toInt()
        // With changed 0x10 the mask gives 16 and, if F() is true, only Z() runs; any value with
        // bit 0x01 set always draws the text.
        if ((flags and 0x11) == 16 && (composerImpl as r_2).F()) {
            (composerImpl as r_2).Z()
        } else {
            val textColor = F_2.g
            val fontWeight = T_2.l
            val fontSize = g_2.G(18)
            val modifier = androidx.compose.foundation.layout.d_2.k(q_2.a, 0.0f, 8f, 1)
            i2_2.b(
                label, modifier, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 200112, 0, 131024
            )
        }
        return Unit
    }
}
