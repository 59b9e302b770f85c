package animation2

import androidx.compose.ui.graphics.Color

/**
 * The colours of the loading shimmer that GradientBox draws: [backgroundColor] fills the area, and
 * the moving band fades from the edge colour to [highlightColor] and back (callbacks/DispatchLambda 7).
 * GradientBox reads it from ColorLocals.colorLocal.
 */
class ShimmerColors(val backgroundColor: Color, val highlightColor: Color)
