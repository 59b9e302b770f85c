/*
 * Lays out one BottomNavigationItemContent per BottomNavigationItem entry inside a row, marks the
 * entry equal to the selected item, and routes clicks to the select or reselect callback. Labels
 * first auto-size between 6sp and 12sp. Each label reports the font size it was laid out with;
 * once one size per entry has been collected, the smallest is pinned as both bounds so every label
 * renders at the same size. The badge flow is passed unchanged to each item.
 */
package app.ui.bottomnav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import app.main.tabs.BottomNavigationItem
import app.compat.LocalAppHapticFeedback
import kotlinx.coroutines.flow.Flow
import app.badge.UiState

class BottomNavigationItems(
    private val selectedNavigationItem: BottomNavigationItem,
    private val nagivationBadgeUiState: Flow<UiState>,
    private val onItemSelect: (item: BottomNavigationItem) -> Unit,
    private val onItemReselect: (item: BottomNavigationItem) -> Unit,
) {

    @Composable
    fun RowScope.Content() {
        val hapticFeedback = LocalAppHapticFeedback.current
        val entries = BottomNavigationItem.entries
        // Kept across recompositions so the pinned size survives; replacing it lays out every
        // label again with the new bounds.
        var labelAutoSize by remember {
            mutableStateOf<TextAutoSize>(TextAutoSize.StepBased(minFontSize = 6.sp, maxFontSize = 12.sp))
        }
        // Font sizes the labels were laid out with, used to give all labels the same size
        var labelFontSizes by remember { mutableStateOf(emptyList<TextUnit>()) }
        entries.fastForEach {
            val selected = selectedNavigationItem == it
            val label = when (it) {
                BottomNavigationItem.TIMERS -> stringResource(2131952507)
                BottomNavigationItem.TIME -> stringResource(2131951947)
                BottomNavigationItem.PRESETS -> stringResource(2131952541)
                BottomNavigationItem.SETTINGS -> stringResource(2131952042)
            }
            val icon = when (it) {
                BottomNavigationItem.TIMERS -> 2131231171
                BottomNavigationItem.TIME -> 2131231121
                BottomNavigationItem.PRESETS -> 2131231143
                BottomNavigationItem.SETTINGS -> 2131231153
            }
            BottomNavigationItemContent(
                item = it,
                selected = selected,
                label = label,
                icon = icon,
                autoSize = labelAutoSize,
                navigationBadgeUiState = nagivationBadgeUiState,
                onTextLayout = { result ->
                    labelFontSizes = labelFontSizes + result.layoutInput.style.fontSize
                    if (labelFontSizes.size == entries.size) {
                        val fontSize = labelFontSizes.minBy { size -> size.value }
                        labelAutoSize = TextAutoSize.StepBased(minFontSize = fontSize, maxFontSize = fontSize)
                    }
                },
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    if (selected) {
                        onItemReselect(it)
                    } else {
                        onItemSelect(it)
                    }
                }
            )
        }
    }
}
