/*
 * Draws a full-width shadowed row that holds an 18dp badge with an icon, followed by a bold
 * one-line message. The badge colour follows the theme's light or dark mode. The icon is tinted
 * with the surface colour so it stands out against the badge.
 */
package app.lesson.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.AppColors
import app.compat.AppShapes
import app.compat.LocalAppColors

/**
 * Full-width row with a small badge icon followed by a single-line message.
 */
@Composable
fun MessageRow(
    modifier: Modifier,
    message: String
) {
    val colors: AppColors = LocalAppColors.current
    // The badge fill uses one shade when the theme reports light mode and another for dark mode.
    val messageBgColor = if (colors.isLight)
        Color(0xFFE92F2F) else Color(0xFFCF5050)

    // Children are centred horizontally as a group, so a short message leaves equal empty space at
    // both ends of the full-width row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(4.dp, AppShapes.rowShape)
            .background(colors.surface),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping before the background gives the badge fill the iconShape outline. The 13dp icon
        // inside leaves a 2.5dp margin on each side.
        Box(
            modifier = Modifier
                .size(18.dp)
                .clip(AppShapes.iconShape)
                .background(messageBgColor),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(2131231086),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = colors.surface
            )
        }
        // The text has 8dp horizontal and vertical padding, and a message longer than one line is
        // ellipsised.
        Text(
            text = message,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 8.dp)
                .padding(vertical = 8.dp),
            color = colors.featuredControls,
            fontSize = 14.sp,
            fontWeight = FontWeight.W800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
