package app.compose

import A.l_2
import Q0.U_2
import Q0.b0_2
import Q0.s_2
import W0.n_2
import W0.o0_2
import W0.q_2
import W0.w_2
import k0.A_2
import k0.k0_2
import k0.k1_2
import k0.t0_2

class ContextMenuArea(var content: (suspend () -> Any?)?) : q_2(), n_2, w_2 {

    // Coordinates of the anchor, set once the node has been placed.
    val anchor: t0_2<U0.A_2?>

    init {
        A_2.o()
        anchor = androidx.compose.runtime.c_2.d(null, k0_2.c)
        val layoutListener = l_2(this, 3)
        val element: s_2 = U_2.a
        D0(b0_2(null, null, null, layoutListener))
    }

    /**
     * Each call replaces the anchor, so offsets are always resolved against the most recently
     * stored coordinates.
     */
    override fun t(scrollState: o0_2) {
        (anchor as k1_2<U0.A_2?>).value = scrollState
    }

    inner class ContextMenuPosition(val offset: Long) : W.e_2 {

        override fun Q(): S.c_2 {
            return T7.a_2.x(this@ContextMenuArea)
        }

        override fun c0(coordinates: U0.A_2): C0.f_2 {
            val l = S(coordinates)
            return mc.c_2.d(l, 0L)
        }

        /**
         * The anchor is null until t has stored coordinates; the message below reports that case
         * before the conversion runs.
         */
        override fun S(focusProperties: U0.A_2): Long {
            val l = (anchor as k1_2<*>).value as U0.A_2?
            if (l == null) {
                F.d_2.d("Tried to open context menu before the anchor was placed.")
            }
            return focusProperties.A(
                l, offset
            )
        }
    }

    companion object
}
