/*
 * Draws a small bold white "PRO" label on a badge-shaped fill in the theme's preset colour, and
 * callers can place it through the optional modifier.
 */
package app.pro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.theme.AppBadgeShape

/** The small "PRO" badge over content that needs the PRO tier. */
@Composable
fun ProBadge(modifier: Modifier = Modifier) {
    // The background comes before the padding, so the fill also covers the 6 dp by 2 dp padding
    // around the text.
    Text(
        text = "PRO",
        modifier = modifier
            .background(LocalAppColors.current.preset, AppBadgeShape)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}
