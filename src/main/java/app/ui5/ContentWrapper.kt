/*
 * A measure lambda for a SubcomposeLayout that reports the full incoming maximum size as its own
 * size. All subcomposition and measuring of top bar and content happens later, inside the
 * TopBarLayout placement block.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

// Measure policy of the top bar layout: takes all the available space and defers measuring to placement
class ContentWrapper(
    private val topBar: @Composable () -> Unit,
    private val content: @Composable () -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        // With the minimums at zero, children may be smaller than the layout: 1080..1080 wide
        // becomes 0..1080.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        return scope.layout(
            layoutWidth,
            layoutHeight,
            placementBlock = TopBarLayout(scope, topBar, layoutHeight, looseConstraints, content)
        )
    }
}
