/*
 * Composes a full-width settings row with a weighted title on the left and a clickable value chip
 * on the right. Both call the same onClick through a haptics wrapper. The remembered states
 * rowSize and valueSize are handed to the row's and the chip's modifiers. displayedValue is handed
 * to the chip's modifier, so the chip text can change between compositions without a new value
 * argument.
 */
package app.settings3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import strings.resolveText
import text.ResourceText
import text.UiText
import theme.ItemShape
import theme.LocalHaptics

@Composable
fun PreferenceItem(
    modifier: Modifier = Modifier,
    title: UiText,
    value: UiText = ResourceText(2131952442),
    backgroundColor: Color = LocalPreferenceColors.current.background,
    shape: Shape = ItemShape,
    onClick: () -> Unit
) {
    val shortValue = ResourceText(2131952029)
    // Both start at 0 and are remembered without keys, so they survive recomposition and are
    // shared by the modifiers below.
    val rowSize = remember { mutableIntStateOf(0) }
    val valueSize = remember { mutableIntStateOf(0) }
    // Remembered with the value as key, so a later different value argument replaces what is
    // shown.
    val displayedValue = remember(value) { mutableStateOf<UiText>(value) }
    // Used as a remember key, so a different haptics provider rebuilds the click handler.
    val haptic = LocalHaptics.current
    // Clipping comes before the background and click handling, so both follow shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor)
            .clickable(onClick = remember(haptic, onClick) { B9.a_2(haptic, onClick, 23) }),
        contentAlignment = Alignment.b
    ) {
        // heightIn keeps the row at least 52 dp tall even when both texts are short, and the
        // padding sits inside that minimum.
        Row(
            modifier = g_2.d(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 52.dp)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                remember { J9.k(rowSize, 8) }
            ),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = Alignment.l
        ) {
            // weight lets the title take only the width left after the chip is measured, so a long
            // title wraps instead of pushing the chip off the row.
            Text(
                text = resolveText(title),
                modifier = Modifier.weight(1f),
                color = LocalPreferenceColors.current.content,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Switches the shown value to the shorter text when it does not fit beside the title.
            PreferenceSummary(
                summary = resolveText(displayedValue.value),
                modifier = g_2.d(
                    Modifier.padding(start = 10.dp),
                    remember(shortValue, displayedValue) { C.a0_2(5, shortValue, valueSize, rowSize, displayedValue) }
                ),
                onClick = onClick
            )
        }
    }
}

/**
 * Shows summary as a clickable chip. The caller's modifier is applied first, so its padding lies
 * outside the clipped background. The inner padding lies inside the touch area.
 */
@Composable
fun PreferenceSummary(summary: String, modifier: Modifier, onClick: () -> Unit) {
    val haptic = LocalHaptics.current
    Text(
        text = summary,
        modifier = modifier
            .clip(ItemShape)
            .background(LocalPreferenceColors.current.valueBackground)
            .clickable(onClick = remember(onClick, haptic) { B9.a_2(haptic, onClick, 24) })
            .padding(horizontal = 10.dp, vertical = 8.dp),
        color = Color.g,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
