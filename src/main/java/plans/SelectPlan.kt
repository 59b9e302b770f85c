/*
 * Picks one of a carousel UI state's three plans by slot position.
 */
package plans

import app.subscription.view.PlanItem
import app.subscription3.Position
import ui.carousel.UiState

/** The plan in slot [index]. */
internal fun UiState.selectPlan(index: Position): PlanItem = when (index) {
    Position.FIRST -> firstPlan
    Position.SECOND -> secondPlan
    Position.THIRD -> thirdPlan
}
