package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compat.LocalHapticPerformer
import app.ui.providers.HapticPerformer

/** Shape of the exercise and workout cards. */
val AppCardShape: Shape = RoundedCornerShape(12.dp)

/** Shape of small badges (PRO, counts). */
val AppBadgeShape: Shape = RoundedCornerShape(4.dp)

/** The app's haptics, which respect the vibration setting (provided by WorkoutTheme). */
val LocalHaptics: ProvidableCompositionLocal<HapticPerformer> = LocalHapticPerformer
