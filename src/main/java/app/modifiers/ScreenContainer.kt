package app.modifiers

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** A full-screen page drawn under transparent system bars keeps its content clear of them. */
fun Modifier.screenContainer(): Modifier = this.safeDrawingPadding()
