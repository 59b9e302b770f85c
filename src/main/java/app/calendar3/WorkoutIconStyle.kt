package app.calendar3

import androidx.compose.ui.graphics.vector.ImageVector
import android.graphics.Paint

/** Style configuration for drawing a workout icon in the calendar. */
class WorkoutIconStyle(
    val textPaint: Paint,
    val workoutIcon: ImageVector,
    val iconSize: Float,
)
