/*
 * Draws a BehindGradientDrawer behind the content with an end fraction of 0.65 in a dark theme and
 * 0.45 otherwise. The drawer is rebuilt only when that fraction changes.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import app.compose.ui.BehindGradientDrawer
import app.ui.common.currentTheme
import app.ui.common.isDarkTheme

@Composable
fun Modifier.drawWithFraction(): Modifier {
    val endFraction = if (isDarkTheme(currentTheme())) 0.65f else 0.45f
    val onDraw = remember(endFraction) { BehindGradientDrawer(endFraction, 1) }
    return drawBehind(onDraw)
}
