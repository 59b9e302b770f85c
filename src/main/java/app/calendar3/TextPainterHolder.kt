package app.calendar3

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * What every day cell of the month grid shares: the paint its number is drawn with, the icon of
 * a day with workouts, and the text line height (baseline offset).
 */
class TextPainterHolder(
    val paint: android.graphics.Paint,
    val icon: ImageVector,
    val lineHeight: Float,
)
