/*
 * Measures the toolbar's children, found by their layoutId slot, then sizes the layout and hands
 * the results to PlacementBlock for positioning. The overlay, the trailing Sets element and, when
 * flagged, the menu button are measured first with loose constraints. Their widths fix the width
 * left for the text rows, which are then measured at exactly that width. Slots that are turned off
 * are replaced by UnspecifiedLayout. offsetState is read here and written by PlacementBlock, so a
 * value stored during placement feeds the following measurement.
 */
package app.toolbar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class ToolbarMeasurePolicy(
    private val hasMenuButton: Boolean,
    private val hasWork: Boolean,
    private val hasRest: Boolean,
    private val hasDivider: Boolean,
    private val hasExtraStart: Boolean,
    private val offsetState: MutableIntState,
    private val offsetHolder: MutableState<IntOffset>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // first throws if no child carries this slot, so the overlay and the Sets child must
        // always be present; the minimums are cleared so a child can be smaller than the toolbar.
        val proPlaceable = measurables.first {
            it.layoutId == ToolbarSlot.ProOverlay
        }.measure(
            constraints = constraints.copy(minWidth = 0, minHeight = 0),
        )
        val leadingPlaceable = if (hasMenuButton) {
            measurables.first {
                it.layoutId == ToolbarSlot.MenuButton
            }.measure(
                constraints = constraints.copy(minWidth = 0, minHeight = 0),
            )
        } else {
            UnspecifiedLayout
        }
        val trailingPlaceable = measurables.first {
            it.layoutId == ToolbarSlot.Sets
        }.measure(
            constraints = constraints.copy(minWidth = 0, minHeight = 0),
        )
        // This is the width left after the leading and trailing pieces.
        val columnWidthsSum = (constraints.maxWidth -
                leadingPlaceable.width -
                trailingPlaceable.width)
        // The text row width is that remainder widened by SetsOverlap and narrowed by SetsSpacing
        // and MenuSpacing; a remainder of 300 with overlap 12, spacing 8 and menu 8 in px gives
        // 296.
        val largestRemainingWidth = (SetsOverlap.roundToPx() +
                columnWidthsSum -
                SetsSpacing.roundToPx() -
                MenuSpacing.roundToPx())
        // Both text rows get exactly this width, so the column lines up with the x that
        // PlacementBlock computes from the same value.
        val primaryPlaceable = if (hasWork) {
            measurables.first {
                it.layoutId == ToolbarSlot.Work
            }.measure(
                constraints = Constraints.fixedWidth(largestRemainingWidth),
            )
        } else {
            UnspecifiedLayout
        }
        val secondaryPlaceable = if (hasRest) {
            measurables.first {
                it.layoutId == ToolbarSlot.Rest
            }.measure(
                constraints = Constraints.fixedWidth(largestRemainingWidth),
            )
        } else {
            UnspecifiedLayout
        }
        // The divider spans the full toolbar width, while the content below it uses the text row
        // width.
        val footerPlaceable = if (hasDivider) {
            measurables.first {
                it.layoutId == ToolbarSlot.Divider
            }.measure(
                constraints = Constraints.fixedWidth(
                    width = constraints.maxWidth,
                ),
            )
        } else {
            UnspecifiedLayout
        }
        val footerContentPlaceable = if (hasDivider) {
            measurables.first {
                it.layoutId == ToolbarSlot.LastRest
            }.measure(
                constraints = Constraints.fixedWidth(
                    width = largestRemainingWidth,
                ),
            )
        } else {
            UnspecifiedLayout
        }
        val dividerTopPadding = VerticalPadding.roundToPx()

        // With hasExtraStart, the top padding follows the overlay half-height stored by
        // PlacementBlock plus 8dp; a stored 10 at density 1 gives 18.
        val footerTopPadding = if (hasExtraStart) {
            offsetState.intValue + 8.dp.roundToPx()
        } else {
            dividerTopPadding
        }
        // This is the difference between the two paddings, zero without hasExtraStart;
        // PlacementBlock receives it as centerOffset when it centers a single row.
        val maxWidth = footerTopPadding - dividerTopPadding
        // The gap between the rows is added only when both rows are shown.
        val footerGap = if (hasWork && hasRest) {
            TextRowSpacing.roundToPx()
        } else {
            0
        }

        // The row height sums the rows, gap and paddings but never drops below 54dp; rows 40 and
        // 30, paddings 16 and 16 and gap 8 give 110px, above 54px at density 1.
        val rowHeight = maxOf(
            54.dp.roundToPx(),
            primaryPlaceable.height + footerTopPadding +
                    footerGap + secondaryPlaceable.height +
                    dividerTopPadding
        )
        // The divider block adds its own height, its content and both paddings under the main row.
        val totalHeight = rowHeight + if (hasDivider) {
            (footerPlaceable.height + footerTopPadding +
                    footerContentPlaceable.height +
                    dividerTopPadding)
        } else {
            0
        }
        val width = constraints.maxWidth
        // The arguments are positional: largestRemainingWidth becomes width, footerTopPadding
        // becomes primaryTop, maxWidth becomes centerOffset, footerGap becomes spacing and
        // dividerTopPadding becomes footerGap.
        val layoutBlock = PlacementBlock(
            leadingPlaceable,
            constraints,
            largestRemainingWidth,
            this,
            hasWork,
            hasRest,
            primaryPlaceable,
            footerTopPadding,
            rowHeight,
            maxWidth,
            footerGap,
            secondaryPlaceable,
            hasDivider,
            footerPlaceable,
            footerContentPlaceable,
            dividerTopPadding,
            proPlaceable,
            hasExtraStart,
            trailingPlaceable,
            offsetState,
            offsetHolder,
        )
        return layout(
            width,
            totalHeight,
            placementBlock = layoutBlock,
        )
    }
}
