/*
 * Renders one swatch of a lazy color row: it looks up the role by index, marks it selected when it
 * equals the current color, and tags it for tests.
 */
package app.timer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.settings.ColorRole
import app.settings4.ColorSwatch as ColorSelectionItem

internal class ColorItemContent(
    private val colors: List<ColorRole>,
    private val selectedColor: ColorRole,
    private val onColorSelected: (ColorRole) -> Unit,
    private val prefix: String
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val color = colors[index]
        val selected = selectedColor == color
        // Tags are one-based, so index 0 with prefix work gives color_item_work_1.
        val tag = "color_item_${prefix}_${index + 1}"
        ColorSelectionItem(color, selected, onColorSelected, tag)
    }
}
