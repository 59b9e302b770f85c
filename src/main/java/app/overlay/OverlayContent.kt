package app.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize

/** Content drawn over a measured box; it reads the box's latest size through containerSize. */
fun interface OverlayContent {
    @Composable
    fun Content(containerSize: () -> IntSize)
}
