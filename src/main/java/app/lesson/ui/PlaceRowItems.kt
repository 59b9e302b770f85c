/*
 * Places an already measured image, text, arrow and divider in a row. Image, text and arrow are
 * centred vertically in a band above the divider. The text and the divider start at the same x,
 * and the arrow starts where the text ends.
 */
package app.lesson.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Dp

/**
 * Perform Row Item Placement
 */
class PlaceRowItems(
    private val totalWidth: Int,
    private val trailingSpace: Int,
    private val startPlaceable : Placeable,
    private val startSpacing: Int,
    private val density: MeasureScope,
    private val spacingDp: Dp,
    private val dividerPlaceable : Placeable,
    private val textPlaceable : Placeable,
    private val arrowPlaceable : Placeable
) : (PlacementScope) -> Unit {
    override fun invoke(placeable: PlacementScope) {
        with(placeable) {
            // Height of the band without the divider. For example, 60 - 1 = 59, so a 40px image is
            // placed at y = (59 - 40) / 2 = 9.
            val rowHeight = totalWidth - trailingSpace
            // Place image
            startPlaceable.placeRelative(0, (rowHeight - startPlaceable.height) / 2)
            // Place divider
            val dividerX = startSpacing + with(density) { spacingDp.roundToPx() }
            // Using the band height as y puts the divider's top edge just under the centred
            // content.
            dividerPlaceable.placeRelative(dividerX, rowHeight)
            // Place main text in the middle
            val contentX = dividerX
            textPlaceable.placeRelative(contentX, (rowHeight - textPlaceable.height) / 2)
            // Place arrow
            val arrowX = contentX + textPlaceable.width
            arrowPlaceable.placeRelative(arrowX, (rowHeight - arrowPlaceable.height) / 2)
        }
    }
}
