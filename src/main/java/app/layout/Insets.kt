/*
 * Takes four edge values, start and top as Int and end and bottom as Dp, all defaulting to zero.
 */
package app.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Insets(
    start: Int = 0,
    top: Int = 0,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp
)
