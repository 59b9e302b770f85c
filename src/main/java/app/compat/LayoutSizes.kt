package app.compat

import androidx.compose.ui.unit.dp

/** Shared layout sizes of the full-screen prompts and dialogs. */
object LayoutSizes {

    /**
     * The widest a block of text and buttons grows on large screens.
     */
    val maxContentWidth = 640.dp
}
