/*
 * Renders a title above a subtitle in a column with 20dp between them, taking both text colors
 * from the LocalAppColors composition local.
 */
package app.dialog2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

@Composable
fun TitleSubtitleContent(
    title: String,
    subtitle: String,
) {
    val colors = LocalAppColors.current
    Column {
        Text(
            text = title,
            color = colors.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = subtitle,
            color = colors.onSurfaceSecondary,
            fontSize = 16.sp,
        )
        // The trailing 16dp spacer belongs to this column, so anything placed after it in the
        // parent starts that far below the subtitle.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
