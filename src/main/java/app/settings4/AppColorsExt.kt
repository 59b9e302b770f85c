package app.settings4

import androidx.compose.ui.graphics.Color
import app.compat.AppColors

/** The palette read by ColorSwatch: a dark palette is the one that is not light. */
internal val AppColors.isDarkTheme: Boolean get() = !isLight

/** The ring drawn round a swatch in the dark theme. */
internal val AppColors.outline: Color get() = stroke
