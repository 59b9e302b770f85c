/*
 * Holds the shared heights, padding and text styles of a settings row, so every row and its title
 * and subtitle look alike.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

/** Sizes and texts of a settings row. */
object SettingsItemDefaults {
    val MinHeight = 56.dp
    val MinHeightWithSubtitle = 72.dp
    val HorizontalPadding = 16.dp

    @Composable
    fun Title(text: String) {
        // Titles wrap to at most two lines and then end in an ellipsis, while subtitles have no
        // line limit.
        Text(text = text, color = LocalAppColors.current.onSurface, fontSize = 18.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }

    @Composable
    fun Subtitle(text: String) {
        Text(text = text, color = LocalAppColors.current.onSurfaceSecondary, fontSize = 14.sp)
    }
}
