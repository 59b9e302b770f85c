package app.timer.coroutines

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/** A scrollable semantics node found by visitScrollableNodes: its depth among scrollable ancestors and bounds in the window. */
public class ScrollCaptureCandidate(
    public val node: SemanticsNode,
    public val depth: Int,
    public val viewportBoundsInWindow: IntRect,
    public val coordinates: LayoutCoordinates,
)
