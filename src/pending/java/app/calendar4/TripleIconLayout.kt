/*
 * Sizes three drawable icons from the incoming box constraints and draws SweepDrawBehind behind
 * them. Icons are emitted top, middle, bottom, with a spacer between each pair. The width is 55%
 * of the max width, and each height follows from its painter's intrinsic size. If the whole stack
 * exceeds 69% of the max height, the width and the three heights shrink by one factor. The draw
 * object and the per-icon lambdas are cached and rebuilt only when their checked inputs report a
 * change, so the drawing and the icons share the same color states and callbacks.
 */
package app.calendar4

import C0.e_2
import D0.f0_2
import D0.j0_2
import G.v_2
import app.audio.AudioStreams
import app.callbacks.StateLambda
import app.core2.GraphicsLayerLambda
import app.pool.CollectionUtils
import app.settings3.LambdaDispatcher
import app.ui.util2.HashUtils
import k0.A_2
import k0.o_2
import k0.p_2
import k0.r_2
import k0.t0_2
import vc.n_2
import compose.modifier.q_2

/**
 * Composable that lays out three icons in a column with custom path drawing behind them.
 *
 * @param topBrush Brush used by the first drawing pass.
 * @param middleBrush Brush used by both drawing passes.
 * @param bottomBrush Brush used by both drawing passes.
 * @param shape Shape passed to both drawing passes.
 * @param onTopClick Passed to the first drawing pass and to the middle icon's graphics layer.
 * @param fillBrush Brush used by the mirrored drawing pass.
 * @param onMiddleClick Passed to the mirrored drawing pass and to the bottom icon's graphics layer.
 * @param topColor State handed to the top icon's layout callback and read while drawing.
 * @param middleColor State handed to the middle icon's layout callback and read while drawing.
 * @param bottomColor State handed to the middle icon's layout callback and read while drawing.
 * @param fillColor State handed to the bottom icon's layout callback and read while drawing.
 * @param onBottomClick Passed to the top icon's graphics layer.
 */
class TripleIconLayout(
    val topBrush: f0_2,
    val middleBrush: f0_2,
    val bottomBrush: f0_2,
    val shape: j0_2,
    val onTopClick: () -> Unit,
    val fillBrush: f0_2,
    val onMiddleClick: () -> Unit,
    val topColor: t0_2<e_2>,
    val middleColor: t0_2<e_2>,
    val bottomColor: t0_2<e_2>,
    val fillColor: t0_2<e_2>,
    val onBottomClick: () -> Unit
) : n_2<v_2, p_2, Int, Unit> {

    override fun invoke(boxScope: v_2, composer: p_2, changed: Int) {
        var dirty = changed
        // f(boxScope) is consulted only when bits 0x6 of changed are clear; it adds 0x4 if true
        // and 0x2 if false.
        if ((changed and 0x6) == 0) dirty = dirty or if ((composer as r_2).f(boxScope)) 0x4 else 0x2

        // When dirty masked by 0x13 is exactly 0x12 and F() is true, only Z() runs, and no icons
        // or drawing are produced.
        if ((dirty and 0x13) == 0x12 && (composer as r_2).F()) {
            composer.Z()
        } else {
            val boxScopeImpl = boxScope as androidx.compose.foundation.layout.c_2
            val constraints = boxScopeImpl.b
            // Each dimension is converted with P only when its constraint check passes, and falls
            // back to w1.h_2.c otherwise; every size below derives from these two values.
            val maxWidthDp = if (w1.b_2.d(constraints)) {
                boxScopeImpl.a.P(w1.b_2.h(constraints))
            } else {
                w1.h_2.c
            }
            val maxHeightDp = if (w1.b_2.c(constraints)) {
                boxScopeImpl.a.P(w1.b_2.g(constraints))
            } else {
                w1.h_2.c
            }

            // For a max height of 1000, the icons plus both gaps get 690, and each gap is 42.
            val availableHeight = 0.69f * maxHeightDp
            val spacing = 0.042f * maxHeightDp

            val topPainter = c1.b_2.a(R.drawable.phenagedon_5, composer, 0)
            val middlePainter = c1.b_2.a(R.drawable.phenagedon_6, composer, 0)
            val bottomPainter = c1.b_2.a(R.drawable.phenagedon_7, composer, 0)

            var width = 0.55f * maxWidthDp
            // The intrinsic size packs two floats in one Long, so height = width × low / high. For
            // example, a width of 220 with halves 200 and 100 gives 110.
            var topH = width / (Float.fromBits((topPainter.intrinsicSize.a shr 0x20).toInt()) / Float.fromBits((topPainter.intrinsicSize.a and 0xFFFFFFFFL).toInt()))
            var midH = width / (Float.fromBits((middlePainter.intrinsicSize.a shr 0x20).toInt()) / Float.fromBits((middlePainter.intrinsicSize.a and 0xFFFFFFFFL).toInt()))
            var botH = width / (Float.fromBits((bottomPainter.intrinsicSize.a shr 0x20).toInt()) / Float.fromBits((bottomPainter.intrinsicSize.a and 0xFFFFFFFFL).toInt()))

            val totalH = spacing * 2 + (topH + midH + botH)
            // Only the width and heights are scaled, and spacing stays as computed. For example,
            // heights of 700 plus gaps of 84 give 784, the scale is ≈0.88, the icons become ≈616,
            // and each gap stays 42.
            if (totalH > availableHeight) {
                val scale = availableHeight / totalH
                width *= scale
                topH *= scale
                midH *= scale
                botH *= scale
            }

            // A height of 1000 and a width of 400 give a radius of 5.8 and a stroke of 11.6;
            // SweepDrawBehind passes both through e0 again.
            val cornerRadius = maxHeightDp * 0.0058f
            val strokeWidth = maxWidthDp * 0.029f

            val composerImpl = composer as r_2
            composerImpl.f0(436103064)
            // The object from R() is replaced only if one of these nine checks is true or it is
            // identical to o_2.a. The four color states and onBottomClick are not checked;
            // SweepDrawBehind reads the state values on each draw.
            val shouldUpdate = composerImpl.h(topBrush) or composerImpl.h(middleBrush) or composerImpl.h(bottomBrush) or
                composerImpl.c(cornerRadius) or composerImpl.h(shape) or composerImpl.c(strokeWidth) or
                composerImpl.f(onTopClick) or composerImpl.h(fillBrush) or composerImpl.f(onMiddleClick)
            val drawLambda = composerImpl.R()
            var update = drawLambda
            if (shouldUpdate || drawLambda === o_2.a) {
                update = SweepDrawBehind(
                    topBrush, middleBrush, bottomBrush, cornerRadius, shape, strokeWidth, onTopClick,
                    topColor, middleColor, bottomColor, fillColor, fillBrush, onMiddleClick
                )
                composerImpl.q0(update)
            }
            composerImpl.q(false)
            // The cached object is cast to a function of the draw scope before a_2.a attaches it
            // to q_2.a. The result is materialized, then stored by A_2.s under W0.l_2.d.
            val basicMarquee = androidx.compose.ui.draw.a_2.a(q_2.a, update as (F0.g_2) -> Unit)

            val scope = G.w_2.a(G.j_2.e, w0.d_2.o, composerImpl, 0x36)
            val hash = A_2.j(composerImpl)
            val map = composerImpl.l()
            val mergedModifier = CollectionUtils.materialize(composerImpl, basicMarquee)

            // A null a ends the call: A_2.m() runs and a NullPointerException is thrown before any
            // icon is emitted.
            if (composerImpl.a == null) {
                A_2.m()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.S) composerImpl.k(W0.l_2.b) else composerImpl.t0()

            A_2.s(scope, composerImpl, W0.l_2.g)
            A_2.s(map, composerImpl, W0.l_2.f)
            val setHash = W0.l_2.j
            // updateHash runs only when S is set or R() differs from the hash.
            if (composerImpl.S || composerImpl.R() != hash) {
                HashUtils.updateHash(hash, composerImpl, hash, setHash)
            }
            A_2.s(mergedModifier, composerImpl, W0.l_2.d)

            val topModifier = androidx.compose.foundation.layout.e_2.o(q_2.a, width, topH)
            composerImpl.f0(-571470412)
            var topLambda = composerImpl.R()
            // The top and bottom layout lambdas are built only when R() yields o_2.a, and are
            // reused unchanged otherwise.
            if (topLambda === o_2.a) {
                topLambda = StateLambda(this.topColor, 16)
                composerImpl.q0(topLambda)
            }
            composerImpl.q(false)
            val topPositioned = androidx.compose.ui.layout.g_2.d(topModifier, topLambda as (Any?) -> Unit)
            composerImpl.f0(-571458995)
            val bottomClickChanged = composerImpl.f(this.onBottomClick)
            var topLayerLambda = composerImpl.R()
            // The top icon's layer wraps onBottomClick and is rebuilt when f reports that callback
            // changed.
            if (bottomClickChanged || topLayerLambda === o_2.a) {
                topLayerLambda = GraphicsLayerLambda(this.onBottomClick, 6)
                composerImpl.q0(topLayerLambda)
            }
            composerImpl.q(false)
            LoadingAnimations.ProgressIcon(topPainter, androidx.compose.ui.graphics.a_2.a(topPositioned, topLayerLambda as (Any?) -> Unit), composerImpl, 0)

            AudioStreams.spacer(composerImpl, androidx.compose.foundation.layout.e_2.f(q_2.a, spacing))

            val middleModifier = androidx.compose.foundation.layout.e_2.o(q_2.a, width, midH)
            composerImpl.f0(-571442926)
            var midLambda = composerImpl.R()
            if (midLambda === o_2.a) {
                // The middle icon's lambda holds two states, middleColor and bottomColor, while
                // the other icons each get one.
                midLambda = LambdaDispatcher(9, this.middleColor, this.bottomColor)
                composerImpl.q0(midLambda)
            }
            composerImpl.q(false)
            val middlePositioned = androidx.compose.ui.layout.g_2.d(middleModifier, midLambda as (Any?) -> Unit)
            composerImpl.f0(-571423635)
            val topClickChanged = composerImpl.f(this.onTopClick)
            var midLayerLambda = composerImpl.R()
            if (topClickChanged || midLayerLambda === o_2.a) {
                // onTopClick is also what SweepDrawBehind calls for its first pass.
                midLayerLambda = GraphicsLayerLambda(this.onTopClick, 7)
                composerImpl.q0(midLayerLambda)
            }
            composerImpl.q(false)
            LoadingAnimations.ProgressIcon(middlePainter, androidx.compose.ui.graphics.a_2.a(middlePositioned, midLayerLambda as (Any?) -> Unit), composerImpl, 0)

            AudioStreams.spacer(composerImpl, androidx.compose.foundation.layout.e_2.f(q_2.a, spacing))

            val bottomModifier = androidx.compose.foundation.layout.e_2.o(q_2.a, width, botH)
            composerImpl.f0(-571407845)
            var bottomLambda = composerImpl.R()
            if (bottomLambda === o_2.a) {
                bottomLambda = StateLambda(this.fillColor, 17)
                composerImpl.q0(bottomLambda)
            }
            composerImpl.q(false)
            val bottomPositioned = androidx.compose.ui.layout.g_2.d(bottomModifier, bottomLambda as (Any?) -> Unit)
            composerImpl.f0(-571397203)
            val middleClickChanged = composerImpl.f(this.onMiddleClick)
            var bottomLayerLambda = composerImpl.R()
            if (middleClickChanged || bottomLayerLambda === o_2.a) {
                // onMiddleClick is also SweepDrawBehind's callback for its second pass.
                bottomLayerLambda = GraphicsLayerLambda(this.onMiddleClick, 8)
                composerImpl.q0(bottomLayerLambda)
            }
            composerImpl.q(false)
            LoadingAnimations.ProgressIcon(bottomPainter, androidx.compose.ui.graphics.a_2.a(bottomPositioned, bottomLayerLambda as (Any?) -> Unit), composerImpl, 0)

            composerImpl.q(true)
        }
    }
}
