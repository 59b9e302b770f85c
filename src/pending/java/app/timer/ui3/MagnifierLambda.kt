/*
 * A callback whose behaviour is chosen by kind, each branch working on the shared MutableState.
 * Kind 0 turns layout coordinates into a Dp value, kind 1 turns an offset supplier into a
 * MagnifierElement modifier, and kind 2 turns a DpSize into a whole-pixel IntSize. Kind 1 gives
 * the magnifier a kind 2 instance built with the same density and state, so its size reports land
 * in that state.
 */
package app.timer.ui3

import A.D0_2
import A.F0_2
import A.H0_2
import A.s0_2
import U0.B_2
import androidx.compose.foundation.MagnifierElement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import android.os.Build

class MagnifierLambda(
    private val density: Density,
    private val state: MutableState<Any>,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // Space left below the element inside its root, plus 24dp
                val coordinates = p1 as LayoutCoordinates
                val rootHeight = B_2.c(coordinates).size.height
                // Keeps the low 32 bits of the Long from B_2.e and reads them back as a Float, the
                // y used below.
                val y = Float.fromBits((B_2.e(coordinates) and 0xffffffffL).toInt())
                val diff = rootHeight - y
                val dp = density.run { diff.toDp() }
                // Worked example: a 300px difference at density 2 gives 150dp, so 174dp is stored.
                val px = 24 + dp.value
                state.value = Dp(px)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val f = p1 as () -> Offset
                val sourceCenter: Density.() -> Offset = { f() }
                val onSizeChanged = MagnifierLambda(density, state, 2)
                if (!s0_2.a()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                // Exactly API 28 uses F0_2.a; every other level takes H0_2.a.
                val factory: D0_2 = if (Build.VERSION.SDK_INT == 28) F0_2.a else H0_2.a
                @Suppress("UNCHECKED_CAST")
                return if (s0_2.a()) {
                    MagnifierElement(
                        sourceCenter,
                        null,
                        onSizeChanged as (DpSize) -> Unit,
                        Float.NaN,
                        true,
                        DpSize.Unspecified,
                        Dp.Unspecified,
                        Dp.Unspecified,
                        true,
                        factory
                    )
                } else {
                    Modifier
                }
            }
            else -> {
                val size = p1 as DpSize
                // roundToPx rounds to the nearest pixel, so 100dp at density 2.75 gives 275.
                val width = density.run { size.width.roundToPx() }
                val height = density.run { size.height.roundToPx() }
                state.value = IntSize(width, height)
                return Unit
            }
        }
    }
}
