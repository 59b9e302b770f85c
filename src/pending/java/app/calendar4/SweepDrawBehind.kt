/*
 * Draws two path segments behind the TripleIconLayout icons through
 * LoadingAnimations.drawPathSegment. Each call does nothing unless all four color states hold a
 * nonzero value. The first pass uses the top color and top brush. The second pass uses the bottom
 * color and sweep brush, runs after the canvas is changed by l, and is followed by resetAndSeek.
 */
package app.calendar4

import C0.e_2
import D0.f0_2
import D0.j0_2
import D0.o0_2
import D0.y0_2
import F0.g_2
import F0.k
import app.analytics.CommonUtils
import k0.t0_2

class SweepDrawBehind(
    val topBrush: f0_2,
    val middleBrush: f0_2,
    val bottomBrush: f0_2,
    val cornerRadius: Float,
    val shape: j0_2,
    val strokeWidth: Float,
    val onTopDraw: () -> Unit,
    val topColorState: t0_2<e_2>,
    val middleColorState: t0_2<e_2>,
    val bottomColorState: t0_2<e_2>,
    val fillColorState: t0_2<e_2>,
    val sweepBrush: f0_2,
    val onSweepDraw: () -> Unit
) : Function1<g_2, Unit> {

    override fun invoke(drawScope: g_2) {
        val topColor = topColorState.value.a
        // If even one of the four values is 0L, the call returns before either pass, so nothing is
        // drawn.
        if (topColor == 0L || middleColorState.value.a == 0L) return
        if (bottomColorState.value.a == 0L || fillColorState.value.a == 0L) return

        // First pass: top path
        LoadingAnimations.drawPathSegment(
            drawScope, topColor, topBrush, middleBrush, bottomBrush,
            o0_2.e(4287407549L),
            k(width = drawScope.e0(cornerRadius), cap = y0_2.b),
            shape, drawScope.e0(strokeWidth), onTopDraw
        )

        // Second pass: mirrored horizontally around the bottom state's value
        val canvas = drawScope.f0()
        // The value from b() is saved before the canvas is changed, so resetAndSeek can be given
        // it once the second pass ends.
        val sizeParam = canvas.b()
        canvas.a().h()
        try {
            canvas.a.l(-1f, 1f, bottomColorState.value.a)

            LoadingAnimations.drawPathSegment(
                drawScope, bottomColorState.value.a, sweepBrush,
                middleBrush, bottomBrush,
                o0_2.e(4287407549L),
                k(width = drawScope.e0(cornerRadius), cap = y0_2.b),
                shape, drawScope.e0(strokeWidth), onSweepDraw
            )
        } finally {
            // This sits in finally, so resetAndSeek runs even when the second drawing pass throws.
            CommonUtils.resetAndSeek(canvas, sizeParam)
        }
    }
}
