/*
 * Composable pieces of a preset options bottom sheet. PresetOptionsContent stacks a drag handle,
 * an optional TimeInfo card and one OptionItem row per configured button. TimeInfo builds its card
 * from SelectableTitle and Subtitle. Every piece takes its colours from the AppThemeColors
 * composition local, and a tapped row hands its Button back through onSelect.
 */
@file:JvmName("BottomSheetComposablesKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.zenrolio.interval.timer.commons.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.protobuf.x0_2
import app.pro.ProBadge as ProLabel
import app.compat.LocalAppColors as AppThemeColors
import com.zenrolio.interval.timer.commons.ui.bottomsheet.tabElementsBaseColor
import app.theme.AppCardShape as CardShape
import androidx.compose.material3.BottomSheetDefaults.DragHandle as BottomSheetHandle

/**
 * One tappable row with an icon, a label and an optional ProLabel badge. With enabled false the
 * clickable ignores taps, but the row looks the same. Modifier has no default, so every caller
 * must pass one.
 */
@Composable
fun OptionItem(
    icon: Int,
    text: String,
    enabled: Boolean,
    showPro: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 28.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = AppThemeColors.current.tabSecondaryElementsBaseColor,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppThemeColors.current.tabElementsBaseColor,
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (showPro) {
            ProLabel(
                modifier = Modifier.padding(
                    start = 12.dp,
                ),
            )
        }
    }
}

@Composable
fun TimeInfo(title: String, subtitle: String, selected: Boolean, modifier: Modifier = Modifier) {
    // Modifier order matters here. The first 16dp horizontal padding comes before background, so
    // it acts as a margin outside the card. The 14dp and 18dp paddings that follow sit inside the
    // card, around the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppThemeColors.current.initBottomDialogSelectButtonCheckedColor, CardShape)
            .padding(vertical = 14.dp)
            .padding(horizontal = 18.dp)
    ) {
        SelectableTitle(title, selected)
        Spacer(Modifier.height(6.dp))
        Subtitle(subtitle)
    }
}

@Composable
fun SelectableTitle(text: String, selected: Boolean, modifier: Modifier = Modifier) {
    // The row takes 80% of the available width, so a long title is cut off before it reaches the
    // card's right edge.
    Row(
        modifier = modifier.fillMaxWidth(0.8f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected title is preceded by a marker icon
        if (selected) {
            Icon(
                painter = painterResource(2131231143),
                contentDescription = null,
                modifier = Modifier.height(19.dp),
                tint = AppThemeColors.current.cornerRadioGroupBaseColor,
            )
            // The gap is inside the if, so an unselected title starts flush left.
            Spacer(Modifier.width(10.dp))
        }
        Text(
            text = text,
            color = AppThemeColors.current.tabSecondaryElementsBaseColor,
            fontWeight = FontWeight.W500,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun Subtitle(text: String, modifier: Modifier = Modifier) {
    // The positional arguments are text, modifier and color. The subtitle has no maxLines, so a
    // long value wraps instead of being cut off.
    Text(
        text,
        modifier,
        AppThemeColors.current.tabElementsBaseColor,
        fontWeight = FontWeight.W500,
        fontSize = 26.sp,
    )
}

@Composable
fun PresetOptionsContent(
    config: PresetOptionsBottomSheet.Config,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onSelect: (PresetOptionsBottomSheet.Config.Button) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        BottomSheetHandle(Modifier.align(Alignment.CenterHorizontally))
        // When timeInfo is null, the card and its 8dp gap are skipped. bookmarkVisible decides
        // whether the title shows the selected marker.
        config.timeInfo?.let {
            TimeInfo(
                it.title,
                it.timeText,
                it.bookmarkVisible,
            )
            Spacer(Modifier.height(8.dp))
        }
        // All rows share one enabled flag. Each click lambda captures its own option, so onSelect
        // receives the Button that was tapped.
        config.buttons.forEach { option ->
            OptionItem(option.icon, option.text, enabled, option.proLabelVisible, { onSelect(option) }, Modifier.fillMaxWidth())
        }
        Spacer(Modifier.height(12.dp))
    }
}
