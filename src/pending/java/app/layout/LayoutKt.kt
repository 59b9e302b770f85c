/*
 * Builds a row-style layout with item and line limits. Layout fills in the default row child spec
 * and delegates to LayoutContent. LayoutContent remembers three things: a spec state, a measure
 * policy built from the arrangements, their spacings, the alignment and the limits, and a list of
 * content slots. It then passes them to Compose's multi-content Layout. The slot list always
 * begins with the children and may gain extra contents, depending on the spec's kind. measureWidth
 * sizes one child for a measurer and returns its main and cross sizes packed into one Long.
 */
package app.layout

import androidx.collection.IntIntPair
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

const val defaultIndex = 0

private val topCrossAlignment = CrossAlignment.Vertical(Alignment.Top)

private val startCrossAlignment = CrossAlignment.Horizontal(Alignment.Start)

@Composable
fun Layout(
    modifier: Modifier = Modifier,
    horizontalArrangement: HorizontalArrangement,
    verticalArrangement: VerticalArrangement,
    crossAlignment: Alignment.Vertical = Alignment.Top,
    maxItems: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    content: @Composable () -> Unit
) {
    // The row child spec is always RowChildSpec.Default here; the arrangements, the alignment, the
    // two limits and the content are passed on.
    LayoutContent(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        crossAlignment = crossAlignment,
        maxItems = maxItems,
        maxLines = maxLines,
        childSpec = RowChildSpec.Default,
        content = content
    )
}

@Composable
fun LayoutContent(
    modifier: Modifier,
    horizontalArrangement: HorizontalArrangement,
    verticalArrangement: VerticalArrangement,
    crossAlignment: Alignment.Vertical,
    maxItems: Int,
    maxLines: Int,
    childSpec: RowChildSpec,
    content: @Composable () -> Unit
) {
    // Keyed only on childSpec, so a new spec gives a fresh state and a recomposition with the same
    // spec keeps the existing one.
    val specState = remember(childSpec) {
        ChildSpecState(childSpec.scope, childSpec.width, childSpec.height)
    }

    // The policy is rebuilt when an arrangement, the alignment, a limit or the spec state changes.
    val placementPolicy = remember(
        horizontalArrangement,
        verticalArrangement,
        crossAlignment,
        maxItems,
        maxLines,
        specState
    ) {
        MeasurerFallback(
            true,
            horizontalArrangement,
            verticalArrangement,
            horizontalArrangement.spacing,
            CrossAlignment.Vertical(crossAlignment),
            verticalArrangement.spacing,
            maxItems,
            maxLines,
            specState
        )
    }

    // specState is not a key, but it changes only with childSpec, which is one.
    val contents = remember(content, childSpec, maxLines) {
        val list = ArrayList<@Composable () -> Unit>()
        list.add { content() }
        // Both factories are invoked whenever the list is rebuilt, even for kinds that then
        // discard their results.
        val expandContent = childSpec.onSize?.invoke(specState)
        val collapseContent = childSpec.onPlace?.invoke(specState)
        // The kind's ordinal decides which extra contents follow the children.
        when (childSpec.scope.ordinal) {
            // Ordinal 2 appends only the expand content, and ordinal 3 appends expand then
            // collapse. Any other ordinal leaves only the children, and a null factory result is
            // simply not added.
            2 -> if (expandContent != null) list.add(expandContent)
            3 -> {
                if (expandContent != null) list.add(expandContent)
                if (collapseContent != null) list.add(collapseContent)
            }
        }
        list
    }

    Layout(
        contents = contents,
        modifier = modifier,
        measurePolicy = placementPolicy
    )
}

fun measureWidth(
    measurable: Measurable,
    measurer: IntrinsicMeasurer,
    constraints: Constraints,
    widthOf: (Placeable) -> Unit
): Long {
    // The plain measure path runs only when the child has zero weight and no fill fraction. Only
    // this path passes the placeable to widthOf.
    if (weightOf(layoutDataOf(measurable)) == 0f) {
        val fraction = layoutDataOf(measurable)?.fill?.fraction
        if (fraction == null) {
            val placeable = measurable.measure(constraints)
            widthOf(placeable)
            // The pair is (main size, cross size). For example, main size 40 and cross size 20
            // pack into one Long holding both.
            return IntIntPair(measurer.mainSizeOf(placeable), measurer.sizeOf(placeable)).packedValue
        }
    }
    // Weighted or filling children are sized from their intrinsics instead of being measured.
    val spec = measurer as MeasurerFallback
    // The main size is the minimum intrinsic along the main axis with an unbounded cross axis. The
    // cross size is the minimum intrinsic for that main size. For example, a horizontal child with
    // min width 40 and min height 20 at width 40 yields (40, 20).
    val mainSize = if (spec.isHorizontal) {
        measurable.minIntrinsicWidth(Int.MAX_VALUE)
    } else {
        measurable.minIntrinsicHeight(Int.MAX_VALUE)
    }
    return IntIntPair(
        mainSize,
        if (spec.isHorizontal) measurable.minIntrinsicHeight(mainSize) else measurable.minIntrinsicWidth(mainSize)
    ).packedValue
}
