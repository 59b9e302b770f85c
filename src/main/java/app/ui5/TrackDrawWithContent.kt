package app.ui5

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws the content, then a bar of trackSize at its top and another at its bottom
internal class TrackDrawWithContent(
    private val trackColor: Color,
    private val trackSize: Size
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // Content is drawn first so both bars paint over it.
            drawContent()
            drawRect(
                color = trackColor,
                size = trackSize
            )
            // For a 100 px tall area and 4 px tall bars, this bar starts at y = 96 and ends flush
            // with the bottom.
            drawRect(
                color = trackColor,
                topLeft = Offset(0f, size.height - trackSize.height),
                size = trackSize
            )
        }
    }
}
