package app.lesson.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

/**
 * Lays out image, text and arrow side by side, with a divider below the text and arrow.
 */
class RowMeasurePolicy(
    private val imageEndSpacing: Dp,
    private val arrowEndSpacing: Dp
) : MeasurePolicy {
    /**
     * Each child needs a layoutId from RowItemKind; first throws if Image, Arrow, Text or Divider
     * is absent.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val constraintWidth = constraints.maxWidth

        // Measure image
        val imageMeasurable = measurables.first { it.layoutId == RowItemKind.Image }
        // The image is always a square with sides of imageEndSpacing.
        val imagePlaceable = imageMeasurable.measure(Constraints.fixed(imageEndSpacing.roundToPx(),
            imageEndSpacing.roundToPx()))

        // Measure arrow button
        val arrowMeasurable = measurables.first { it.layoutId == RowItemKind.Arrow }
        // Dropping the minimums lets the arrow be smaller than the incoming minWidth and
        // minHeight.
        val arrowPlaceable = arrowMeasurable.measure(constraints.copy(minWidth = 0, minHeight = 0))

        // Measure main text with remaining width
        val maxTextWidth = constraintWidth - imagePlaceable.width - arrowPlaceable.width - arrowEndSpacing.roundToPx()
        val textMeasurable = measurables.first { it.layoutId == RowItemKind.Text }
        // The text gets exactly the leftover width, e.g. 400 - 48 - 24 - 16dp at density 2 (32) =
        // 296; Constraints rejects a negative width.
        val textPlaceable = textMeasurable.measure(Constraints.fixedWidth(maxTextWidth))

        // Measure divider spanning text and arrow
        val dividerMeasurable = measurables.first { it.layoutId == RowItemKind.Divider }
        // The divider is as wide as the text plus the arrow, e.g. 296 + 24 = 320.
        val dividerPlaceable = dividerMeasurable.measure(Constraints.fixedWidth(maxTextWidth + arrowPlaceable.width))

        val dividerHeight = dividerPlaceable.height

        // Row height is the tallest of image, text, arrow and the minimum height, plus the divider
        val contentHeight = listOf(imagePlaceable.height, textPlaceable.height, arrowPlaceable.height, constraints.minHeight)
            .fold(initial = 0) { current, next -> max(current, next) } + dividerHeight

        // The width is always the incoming maxWidth, and the height includes minHeight plus the
        // divider.
        return layout(constraintWidth, contentHeight, placementBlock = PlaceRowItems(
            contentHeight,
            dividerHeight,
            imagePlaceable,
            imagePlaceable.width,
            this,
            arrowEndSpacing,
            dividerPlaceable,
            textPlaceable,
            arrowPlaceable,
            )
        )
    }
}
