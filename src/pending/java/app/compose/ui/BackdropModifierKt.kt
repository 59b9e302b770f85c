/*
 * Attaches a variant-0 BehindGradientDrawer to modifier, with factor 0.65 when
 * CompatUtils.isBoldWeight reports true for the window size and 0.45 otherwise, so the overlay
 * starts at 65% or 45% of the height.
 */
package app.compose.ui

import F0.g_2
import app.compat.CompatUtils
import k0.o_2
import k0.p_2
import k0.r_2
import compose.modifier.t_2

@Suppress("UNCHECKED_CAST")
fun gradientBackdrop(composer: p_2, modifier: t_2): t_2 {
    val composerImpl = composer as r_2
    composerImpl.f0(-786620369)
    val factor = if (CompatUtils.isBoldWeight(CompatUtils.rememberWindowSize(composerImpl))) 0.65f else 0.45f
    composerImpl.f0(-888505837)
    val changed = composerImpl.c(factor)
    var drawer = composerImpl.R()
    // A new drawer is made only when c(factor) is true or the slot holds o_2.a.
    if (changed || drawer === o_2.a) {
        drawer = BehindGradientDrawer(factor, 0)
        composerImpl.q0(drawer)
    }
    val drawBlock = drawer as (g_2) -> Unit
    composerImpl.q(false)
    val result = androidx.compose.ui.draw.a_2.a(modifier, drawBlock)
    composerImpl.q(false)
    return result
}
