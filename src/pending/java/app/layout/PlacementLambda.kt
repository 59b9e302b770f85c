/*
 * Places one line of already-measured children, from startIndex up to but not including endIndex,
 * inside a placement scope. Each child's cross position comes from its own cross alignment, or the
 * measurer's, applied to the line's free cross space, then shifted by the offset stored for
 * firstIndex. Its main position is read from mainAxisPositions. The measurer must be a
 * MeasurerFallback, and every placeable in the range must be non-null.
 */
package app.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class PlacementLambda(
    val sizes: IntArray?,
    val firstIndex: Int,
    val startIndex: Int,
    val endIndex: Int,
    val placeables: Array<Placeable?>,
    val measurer: IntrinsicMeasurer,
    val totalSize: Int,
    val layoutDirection: LayoutDirection,
    val mainAxisPositions: IntArray
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Without a sizes array, the line starts at cross offset 0.
        val baseOffset = if (sizes != null) sizes[firstIndex] else 0
        for (index in startIndex until endIndex) {
            val placeable = placeables[index]!!
            val layoutData = placeable.parentData as? ChildLayoutData
            // A child's own cross alignment in its parent data overrides the measurer's default.
            val alignment = layoutData?.crossAlignment ?: (measurer as MeasurerFallback).crossAlignment
            // For example, totalSize 50 and a child cross size of 30 leave 20 for the alignment to
            // distribute.
            val freeSpace = totalSize - measurer.sizeOf(placeable)
            val crossPosition = alignment.align(freeSpace, layoutDirection) + baseOffset
            val horizontal = (measurer as MeasurerFallback).isHorizontal
            with(scope) {
                if (horizontal) {
                    // mainAxisPositions is indexed relative to the line start, so index 5 with
                    // startIndex 3 reads entry 2.
                    placeable.place(mainAxisPositions[index - startIndex], crossPosition)
                } else {
                    placeable.place(crossPosition, mainAxisPositions[index - startIndex])
                }
            }
        }
    }
}
