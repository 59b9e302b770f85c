/*
 * Defines the plus and minus buttons of a timer stepper row, each drawn by drawIconButton at 46 dp
 * and centred vertically in the row. The timer phase decides whether each button is enabled: plus
 * only when Idle or Paused, minus only when Running or Paused, and neither once Finished or
 * Cancelled.
 */
package app.ui.card2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R

class IconButtonContent(
    private val phase: TimerPhase,
    private val icon: IconResource,
    private val onClick: (Boolean) -> Unit,
    private val accessibilityDescription: String
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        drawIconButton(
            icon = icon,
            buttonStyle = ButtonStyle.Plus,
            drawable = R.drawable.plus,
            onClick = onClick,
            modifier = with(scope) { Modifier.size(46.dp).align(Alignment.CenterVertically) },
            enabled = when (phase) {
                // Both terminal phases disable the plus button.
                TimerPhase.Finished, TimerPhase.Cancelled -> false
                TimerPhase.Paused -> true
                TimerPhase.Idle -> true
                // While Running, plus is disabled, although minus stays enabled.
                TimerPhase.Running -> false
            },
            accessibilityDescription = accessibilityDescription
        )
    }

}

/**
 * Mirrors the plus button, with the minus style and its own enabled rules.
 */
class MinusButtonContent(
    private val phase: TimerPhase,
    private val icon: IconResource,
    private val onClick: (Boolean) -> Unit,
    private val accessibilityDescription: String
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        drawIconButton(
            icon = icon,
            buttonStyle = ButtonStyle.Minus,
            drawable = 2131231129,
            onClick = onClick,
            modifier = with(scope) { Modifier.size(46.dp).align(Alignment.CenterVertically) },
            enabled = when (phase) {
                TimerPhase.Finished, TimerPhase.Cancelled -> false
                TimerPhase.Paused -> true
                // Unlike plus, minus is disabled in Idle, so from Idle only increasing is offered.
                TimerPhase.Idle -> false
                TimerPhase.Running -> true
            },
            accessibilityDescription = accessibilityDescription
        )
    }

}
