/*
 * Renders a bottom-sheet body that shows a title and one radio-style row for each configured
 * button. OptionsSheet reads the title, the buttons and selectedKey from the config, then passes
 * each button to OptionRow, which draws a radio mark and a label inside one clickable row.
 * Selection is not stored here. A tap only reports the button through onSelect, so the caller must
 * supply a config with a new selectedKey for the mark to move.
 */
@file:JvmName("SettingsOptionsBottomSheetKt")
package com.zenrolio.interval.timer.commons.ui.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import app.compat.LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsSheet(
    config: SettingsOptionsBottomSheet.Config,
    enabled: Boolean,
    onSelect: (button: SettingsOptionsBottomSheet.Config.Button) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The drag handle is centred on its own, while the title and rows stay start-aligned by
        // the Column.
        BottomSheetDefaults.DragHandle(Modifier.align(Alignment.CenterHorizontally))
        Text(
            text = config.title,
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 18.dp),
            color = LocalAppColors.current.onSurfaceSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // A row is marked when its key equals selectedKey, so no row is marked if nothing matches,
        // and every row with a duplicate key is marked.
        config.buttons.forEach { button ->
            OptionRow(
                text = button.text,
                selected = config.selectedKey == button.key,
                enabled = enabled,
                onClick = { onSelect(button) },
            )
        }
        // Adds bottom space so the last row does not sit flush against the sheet edge.
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun OptionRow(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row, not only the radio, takes the click; when enabled is false, taps on the row
    // do nothing.
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .padding(horizontal = 28.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the radio only shows state, so taps reach the row's clickable instead.
        RadioButton(
            selected = selected,
            onClick = null,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            color = LocalAppColors.current.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
