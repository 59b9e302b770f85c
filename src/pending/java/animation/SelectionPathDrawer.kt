/*
 * Holds two jobs chosen by variant. Variant 0 passes a Placeable and the two ints to
 * Placeable.PlacementScope.h. Any other variant takes a global character range, first to second,
 * and turns it into indices local to one paragraph. It then asks the platform text layout for that
 * range's selection outline and shifts the outline down by the layout's top padding and by the
 * paragraph's top. The shifted outline is appended to the target path, so calling this once per
 * paragraph builds up the selection across several paragraphs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.ParagraphInfo

class SelectionPathDrawer(
    val target: Any?,
    val first: Int,
    val second: Int,
    val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                val placeable = target as Placeable
                val scope = argument as Placeable.PlacementScope
                Placeable.PlacementScope.h(scope, placeable, first, second)
            }

            else -> {
                val path = target as AndroidPath
                val paragraphInfo = argument as ParagraphInfo
                // first and second are indices into the whole text; toLocalIndex makes them
                // relative to this paragraph.
                val start = with(paragraphInfo) { first.toLocalIndex() }
                val end = with(paragraphInfo) { second.toLocalIndex() }
                val paragraph = paragraphInfo.paragraph as AndroidParagraph
                val text = paragraph.charSequence
                // the range has to lie within the paragraph's text
                if (start < 0 ||
                    start > end ||
                    end > text.length
                ) {
                    o1.a_2.a(
                        "start($start) or end($end) is out of range [0.." +
                            "${text.length}], or start > end!",
                    )
                }

                val selectionPath = Path()

                val textLayout = paragraph.layout
                textLayout.layout.getSelectionPath(start, end, selectionPath)
                val topPadding = textLayout.topPadding
                // The offset is skipped when there is no padding or the outline is empty, since it
                // would change nothing.
                if (topPadding != 0 && !selectionPath.isEmpty) {
                    selectionPath.offset(0f, topPadding.toFloat())
                }
                val result = AndroidPath(selectionPath)
                // Moving by the paragraph's top puts this paragraph's outline in the coordinates
                // of the whole text.
                result.translate(Offset(0F, paragraphInfo.top))
                path.addPath(result)
            }
        }
    }
}
