package app.picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.timer.coroutines.numberPicker

/**
 * The wheel picker of [items] (UiHelpersKt.numberPicker) with [value] selected; [onItemSelect] gets the new index.
 * [textSize] must be in sp; it is handed on packed (sp type bit 0x100000000 over the float bits).
 */
@Composable
internal fun NumberPicker(
    value: Int,
    items: List<String>,
    onItemSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textSize: TextUnit,
) {
    val packed = (if (textSize.isSp) 0x100000000L else 0L) or (textSize.value.toRawBits().toLong() and 0xffffffffL)
    // Wrapping, typeface and content description keep numberPicker's defaults (0x20 | 0x80 | 0x100).
    numberPicker(value, items, onItemSelect, modifier, contentPadding, true, packed, null, null, currentComposer, 0, 0x1a0)
}
