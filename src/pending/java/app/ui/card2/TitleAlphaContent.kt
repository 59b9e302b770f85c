/*
 * Draws a horizontally centred title with secondary text, whose opacity animates to full when the
 * phase is active and to half otherwise. The animated State is handed to an AlphaLayerBlock in the
 * graphics layer, so the changing value is read there as it updates.
 */
package app.ui.card2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.compat.LocalAppColors
import app.timer.isActiveState

class TitleAlphaContent(
    private val text: String,
    private val secondaryText: String,
    private val phase: TimerPhase,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        val alpha = animateFloatAsState(
            targetValue = if (phase.isActiveState) {
                1f
            } else {
                0.5f
            },
            animationSpec = iconAlphaSpec,
            label = "Title alpha"
        )

        drawLabel(
            text = text,
            secondaryText = secondaryText,
            textColor = LocalAppColors.current.restText,
            modifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }.graphicsLayer(
                remember(alpha) {
                    // Remembered on the State object, so the same layer block is reused across
                    // recompositions.
                    AlphaLayerBlock(
                        alpha
                    )
                }
            )
        )
    }
}
