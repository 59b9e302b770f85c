package com.zenrolio.interval.timer.commons.ui.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The settings options sheet's content: its radio list (OptionsSheet). A tap hands the chosen
 * button to onItemSelected and then closes the sheet.
 */
@Composable
fun VerticalSelectorBottomSheetContent(
    config: SettingsOptionsBottomSheet.Config,
    modifier: Modifier,
    onDismiss: () -> Unit,
    onItemSelected: (SettingsOptionsBottomSheet.Config.Button) -> Unit,
) {
    Box(modifier) {
        OptionsSheet(config, enabled = true) {
            onItemSelected(it)
            onDismiss()
        }
    }
}
