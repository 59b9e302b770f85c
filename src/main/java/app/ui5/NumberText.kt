/*
 * Draws a number string as one measured layout per character, so that changed characters can be
 * animated against the previous value. On each text change, the current layouts move into the
 * previous list and the current list is rebuilt, reusing unchanged layouts. Both lists then go to
 * numberLayout and ItemsSource.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

@Composable
fun NumberText(
    numberInfo: AnimatedNumberInfo,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Justified alignment is not supported
    require(textAlign != TextAlign.Justify)
    // Both lists change in place across compositions, because ItemsSource is remembered once with
    // this same list instance and must see its later contents.
    val numberItems = remember { ArrayList<TextLayoutResult>() }
    val prevItems = remember { ArrayList<TextLayoutResult>() }
    val numberState = remember { mutableStateOf(AnimatedNumberInfo(0L, "")) }
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // 8 is passed as the measurer's cache size.
    val textMeasurer = remember(fontFamilyResolver, density, layoutDirection, 8) {
        TextMeasurer(fontFamilyResolver, density, layoutDirection, 8)
    }
    val spanStyle = remember(fontSize, fontWeight) { TextStyle.Default.copy(fontSize = fontSize, fontWeight = fontWeight) }

    // Read before the lists are rebuilt below, so it reflects earlier passes and stays false until
    // both lists hold entries.
    val animate = numberItems.isNotEmpty() && prevItems.isNotEmpty()
    val inputNumber = numberInfo.number
    // Compares against the stored value before it is replaced; for example, 10 arriving after 12
    // counts as a decrease.
    val inputIsDecrease = inputNumber < numberState.value.number

    if (numberInfo.text != numberState.value.text) {
        prevItems.clear()
        prevItems.addAll(numberItems)
        numberItems.clear()
        // A change in total width turns off reuse, so every character is measured again.
        val widthChanged = textMeasurer.measure(numberInfo.text, spanStyle).size.width !=
            textMeasurer.measure(numberState.value.text, spanStyle).size.width
        var prevIdx = 0
        for (chIdx in numberInfo.text.indices) {
            val newChar = numberInfo.text[chIdx]
            // prevIdx always equals chIdx, so characters are paired by position. Positions past
            // the old text, or with no previous layouts, give null.
            val oldChar: Char? = if (prevItems.isNotEmpty() && prevIdx < numberState.value.text.length) {
                numberState.value.text[prevIdx]
            } else null
            if (!widthChanged && oldChar != null && oldChar == newChar) {
                numberItems += prevItems[prevIdx]
            } else {
                // Pads the previous list by one entry per extra character so that both lists have
                // equal length. For example, "9" to "10" with differing widths adds one pad,
                // placed first for end-aligned left-to-right text and last otherwise.
                if (widthChanged && oldChar == null) {
                    // End-aligned left-to-right text grows at its start
                    if (textAlign == TextAlign.End && LocalLayoutDirection.current == LayoutDirection.Ltr) {
                        prevItems.add(0, textMeasurer.measure(" ", spanStyle))
                    } else {
                        prevItems.add(textMeasurer.measure("", spanStyle))
                    }
                }
                numberItems += textMeasurer.measure(newChar.toString(), spanStyle)
            }
            prevIdx++
        }
        numberState.value = numberInfo
    }

    val text = numberInfo.text
    Layout(
        modifier = modifier.composed {
            numberLayout(numberItems, text, prevItems, textAlign, color, animate, inputIsDecrease)
        },
        measurePolicy = remember { ItemsSource(numberItems) }
    )
}
