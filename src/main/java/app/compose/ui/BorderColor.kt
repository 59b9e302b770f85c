package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compat.LocalAppColors

/** The secondary text colour of the full-screen prompts: the theme's onSurfaceSecondary. */
val BORDER_COLOR: Color
    @Composable get() = LocalAppColors.current.onSurfaceSecondary
