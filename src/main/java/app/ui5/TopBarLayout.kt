package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import androidx.compose.ui.util.fastMaxBy

class TopBarLayout(
    private val scope: SubcomposeMeasureScope,
    private val topBar: @Composable () -> Unit,
    private val maxHeight: Int,
    private val constraints: Constraints,
    private val mainContent: @Composable () -> Unit
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Measure the top bar
        val topBarPlaceables = scope.subcompose(ScreenSlot.TopBar, topBar).fastMap { measurable ->
            measurable.measure(constraints)
        }

        // With no top bar content the height is 0 and the main content starts at the top.
        val topBarHeight =
            topBarPlaceables.fastMaxBy { it.height }?.height ?: 0

        // Remaining height for main content
        val remainingHeight = maxHeight - topBarHeight

        // Measure the main content with remaining height
        val mainContentPlaceables = scope.subcompose(ScreenSlot.MainContent) { mainContent() }.fastMap { measurable ->
            measurable.measure(
                constraints.copy(maxHeight = remainingHeight)
            )
        }

        // Children placed later draw above earlier ones, so the top bar is placed last.
        with(placementScope) {
            // Place main content first, then top bar on top
            mainContentPlaceables.fastForEach { placeable ->
                placeable.place(0, topBarHeight)
            }
            topBarPlaceables.fastForEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
}

/** The subcomposition slots of a screen with a top bar. */
enum class ScreenSlot {
    TopBar,
    MainContent
}
