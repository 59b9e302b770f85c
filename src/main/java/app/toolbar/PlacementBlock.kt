/*
 * Places the toolbar children after ToolbarMeasurePolicy has sized them. The leading piece goes to
 * the end edge, the primary and secondary rows stack or center in a column before it, and the
 * optional footer sits below the main row. Every position comes from values computed during
 * measurement, so this block only reads them, apart from the two shared states it writes. It
 * stores half the overlay height in offsetState, which the next measure pass reads. It publishes
 * the trailing piece's vertical offset through offsetHolder, for code that places that piece
 * elsewhere.
 */
package app.toolbar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

class PlacementBlock(
    private val leadingPlaceable: Placeable,
    private val constraints: Constraints,
    private val width: Int,
    private val scope: MeasureScope,
    private val showPrimary: Boolean,
    private val showSecondary: Boolean,
    private val primary: Placeable,
    private val primaryTop: Int,
    private val rowHeight: Int,
    private val centerOffset: Int,
    private val spacing: Int,
    private val secondary: Placeable,
    private val hasFooter: Boolean,
    private val footer: Placeable,
    private val footerContent: Placeable,
    private val footerGap: Int,
    private val proOverlay: Placeable,
    private val hasExtraStart: Boolean,
    private val trailing: Placeable,
    private val offsetState: MutableIntState,
    private val offsetHolder: MutableState<IntOffset>,
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(
        `$this$layout`: Placeable.PlacementScope,
    ) {
        with(`$this$layout`) { leadingPlaceable.placeRelative(constraints.maxWidth - leadingPlaceable.width, 0) }
        // This is the space before both the leading piece and the text column; maxWidth 400,
        // leading 48 and width 300 give 52.
        val textSize = constraints.maxWidth - width - leadingPlaceable.width
        // The column starts MenuSpacing before that space, so if MenuSpacing rounds to 8px the
        // column x is 44.
        val iconX = textSize - with(scope) { MenuSpacing.roundToPx() }
        if (showPrimary) {
            if (showSecondary) {
                // With both rows shown, primary starts at primaryTop and secondary follows below
                // it.
                with(`$this$layout`) { primary.placeRelative(iconX, primaryTop) }
            } else {
                // A lone primary row is centered in rowHeight and shifted by half of centerOffset;
                // rowHeight 150, height 40 and offset 0 give y 55.
                with(`$this$layout`) { primary.placeRelative(iconX, (rowHeight - primary.height + centerOffset) / 2) }
            }
        }
        if (showSecondary) {
            if (showPrimary) {
                // Secondary stacks below primary with spacing between them; primaryTop 16, primary
                // 40 and spacing 8 give y 64.
                with(`$this$layout`) { secondary.placeRelative(iconX, primaryTop + primary.height + spacing) }
            } else {
                with(`$this$layout`) { secondary.placeRelative(iconX, (rowHeight - secondary.height + centerOffset) / 2) }
            }
        }
        if (hasFooter) {
            // The footer spans from x 0 just under the main row, and its content sits below the
            // footer after footerGap.
            with(`$this$layout`) { footer.placeRelative(0, rowHeight) }
            val footerY = footerGap + rowHeight + footer.height
            with(`$this$layout`) { footerContent.placeRelative(iconX, footerY) }
        }
        // Half the overlay height goes into the shared state; when hasExtraStart is set,
        // ToolbarMeasurePolicy reads it on its next pass to compute footerTopPadding.
        val overlayHalf = proOverlay.height / 2
        offsetState.intValue = overlayHalf
        // The trailing element is not placed here; only its vertical offset is published
        if (hasExtraStart) {
            // This reads the value just written, so the offset is the overlay half plus the
            // centered position: overlay 20, rowHeight 150, trailing 40 and centerOffset 0 give 10
            // + 55 = 65.
            val offset = offsetState.intValue + (rowHeight - trailing.height + centerOffset) / 2
            offsetHolder.value = IntOffset(0, offset)
        } else {
            // Without hasExtraStart the trailing piece is centered without centerOffset or the
            // overlay half.
            val offset = (rowHeight - trailing.height) / 2
            offsetHolder.value = IntOffset(0, offset)
        }
    }
}
