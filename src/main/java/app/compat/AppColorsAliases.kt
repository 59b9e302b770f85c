package app.compat

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.ui.providers.HapticPerformer

/** Names some screens use for AppColors facts and the click haptics. */
val AppColors.isDark: Boolean get() = !isLight

/** Text colour on light surfaces. */
val AppColors.Companion.DarkText: Color get() = AppColors.baseLight

/** The haptics a click plays (provided by WorkoutTheme as LocalHapticPerformer). */
val LocalClickFeedback: ProvidableCompositionLocal<HapticPerformer> = LocalHapticPerformer
