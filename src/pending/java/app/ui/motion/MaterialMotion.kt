/*
 * Serves as three lambdas chosen by kind. Kind 0 builds a paired enter and exit motion from the
 * constants 300 and 0.35, using new kind 1 and kind 2 instances that share its reverse and offset
 * for the two slides. Kinds 1 and 2 return the slide offset with opposite signs.
 */
package app.ui.motion

import androidx.compose.animation.b_2
import androidx.compose.animation.j_2
import androidx.compose.animation.k
import androidx.compose.animation.l_2
import x.P_2
import x.Y_2
import x.Z_2
import x.m0_2
import x.p0_2
import y.A0_2
import y.H_2
import y.m_2

class MaterialMotion(
    private val reverse: Boolean,
    private val offset: Int,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(underAnimating: Any?): Any? {
        return when (kind) {
            0 -> {
                // Slide in with a delayed fade in, slide out with a short fade out.
                val delayForwardPortion = (300 * 0.35f).toInt()
                val easing = H_2.a

                val enterTween = m_2.e(300, 0, easing, 2)
                val enterOffset = P_2(0, MaterialMotion(reverse, offset, 1))
                val enter: k = Y_2(p0_2(null, m0_2(enterOffset, enterTween), null, null, false, null, 61, null))
                val enterWithFade = enter.b(j_2.c(A0_2(300 - delayForwardPortion, delayForwardPortion, H_2.b), 2))

                val exitTween = m_2.e(300, 0, easing, 2)
                val exitOffset = P_2(1, MaterialMotion(reverse, offset, 2))
                val exit: l_2 = Z_2(p0_2(null, m0_2(exitOffset, exitTween), null, null, false, null, 61, null))
                b_2.c(enterWithFade, exit.b(j_2.d(A0_2(delayForwardPortion, 0, H_2.c), 2)))
            }
            // With offset 30 and reverse false, kind 1 gives -30 and kind 2 gives 30. Reverse
            // swaps both signs.
            1 -> {
                if (!reverse) -offset else offset
            }
            else -> {
                if (reverse) -offset else offset
            }
        }
    }
}
