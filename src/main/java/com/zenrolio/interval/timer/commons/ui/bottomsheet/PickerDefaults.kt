/*
 * Supplies the month picker's shared pieces as stateless composables. PickerDefaults.getColors
 * turns the current app palette into a PickerColors, which callers pass to the header, the month
 * cells and the select button; CustomDivider fetches the colors itself. PickerHeader is a RowScope
 * extension so it can weight the year text between its arrows. MonthWrapper, EXTRA_VALUE and
 * MonthPickerAnalyticsEvent carry a month's label and number, the result key and the select event.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.RequestCallbacks
import app.compat.LocalAppColors
import java.time.YearMonth

// The month picker sheet's building blocks (MonthPickerBottomSheet): sizes, colors, the year header
// with its arrows, one month cell, the divider and the select button.

val DIMENS_16DP = 16.dp
val DIMENS_18DP = 18.dp
/**
 * The month cell height used by PickerItem.
 */
val DIMENS_42DP = 42.dp
val DIMENS_46DP = 46.dp

/** The result key under which the chosen YearMonth goes back (HistoryFragment reads it). */
const val EXTRA_VALUE = "com.zenrolio.interval.timer.commons.ui.KEY_DATA"

/** One month row of the grid: its name and its number (1 = January). */
data class MonthWrapper(val title: String, val number: Int)

class PickerColors(
    val text: Color,
    val disabledText: Color,
    val selectedText: Color,
    val selectedBackground: Color,
    val divider: Color,
)

object PickerDefaults {
    @Composable
    fun getColors(): PickerColors {
        // Read during composition, so the colors follow the palette provided by the surrounding
        // theme.
        val colors = LocalAppColors.current
        // Only selectedText is fixed (white); the others come from the palette, and the select
        // button reuses selectedBackground for its text.
        return PickerColors(
            text = colors.onSurface,
            disabledText = colors.onSurfaceInactive,
            selectedText = Color.White,
            selectedBackground = colors.accentGreen,
            divider = colors.separator,
        )
    }
}

/**
 * A plain function rather than a composable, so it can be called outside composition; it always
 * returns 16 sp.
 */
fun getPickerDefaultFontSize(): TextUnit = 16.sp

/** The shown year between a back and a forward arrow; an arrow is disabled at the end of the range. */
@Composable
fun RowScope.PickerHeader(
    currentHeaderItem: String,
    canNavigateBack: Boolean,
    canNavigateForward: Boolean,
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    colors: PickerColors,
) {
    // The tint repeats the enabled flag, so a blocked arrow is also drawn in disabledText.
    IconButton(onClick = onBackClick, enabled = canNavigateBack) {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null,
            tint = if (canNavigateBack) colors.text else colors.disabledText)
    }
    // weight(1f) gives the year all the width left by the two arrows, which keeps it centered
    // between them.
    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
        Text(currentHeaderItem, color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.Medium)
    }
    IconButton(onClick = onForwardClick, enabled = canNavigateForward) {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null,
            tint = if (canNavigateForward) colors.text else colors.disabledText)
    }
}

/** One month cell: highlighted when selected, dimmed and not clickable when disabled. */
@Composable
fun PickerItem(
    item: MonthWrapper,
    isEnabled: Boolean,
    isSelected: Boolean,
    fontSize: TextUnit,
    onClick: () -> Unit,
    colors: PickerColors,
) {
    // Order matters: clip comes before background and clickable, so both the fill and the touch
    // ripple are cut to the pill shape. RoundedCornerShape(50) means 50 percent, a 21 dp radius on
    // the 42 dp height.
    Box(
        modifier = Modifier
            .height(DIMENS_42DP)
            .fillMaxWidth()
            .clip(RoundedCornerShape(50))
            .background(if (isSelected) colors.selectedBackground else Color.Transparent)
            .clickable(enabled = isEnabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 keeps long month names on one line inside the fixed 42 dp height.
        Text(
            text = item.title,
            color = when {
                // Selected is checked first, so a selected cell that is also disabled still shows
                // selectedText on the accent fill.
                isSelected -> colors.selectedText
                isEnabled -> colors.text
                else -> colors.disabledText
            },
            fontSize = fontSize,
            maxLines = 1,
        )
    }
}

@Composable
fun CustomDivider(modifier: Modifier = Modifier) {
    // Calls getColors itself, so it must run inside composition and ignores any PickerColors the
    // caller holds.
    HorizontalDivider(modifier = modifier, color = PickerDefaults.getColors().divider)
}

@Composable
fun SelectDateButton(text: String, colors: PickerColors, onClick: () -> Unit) {
    // Arrangement.End puts the button at the end edge, which is the right side in left-to-right
    // layouts.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
        TextButton(onClick = onClick) {
            Text(text, color = colors.selectedBackground, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/** The select tap of the history month picker, with the picked month. */
class MonthPickerAnalyticsEvent(
    val config: MonthPickerBottomSheet.Config,
    val selectedYearMonth: YearMonth,
)

fun RequestCallbacks.logEvent(event: MonthPickerAnalyticsEvent) {
    requestData("HistoryMonthBottomSheetSelectClick") { }
}
