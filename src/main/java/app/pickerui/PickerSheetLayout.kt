/*
 * Lays out a picker bottom sheet as one horizontally centred column: a title, the caller's content
 * between two 16 dp spacers, then a row with a cancel and a done button. Colours come from
 * LocalAppColors, so the sheet follows the app's palette. Only the done button depends on state:
 * it is disabled while saveEnabled is false, which is how callers stop an invalid value from being
 * saved.
 */
package app.pickerui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import com.zenrolio.interval.timer.R

/**
 * The frame of the picker sheets: [title] on top, the wheels ([content]) below it, then cancel
 * and done buttons. Done is enabled only while [saveEnabled].
 */
@Composable
fun PickerSheetLayout(
    title: String,
    saveEnabled: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Read from the composition local, so a change to the provided colours recomposes this sheet
    // with the new palette.
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title fills the width with 24 dp side padding, so a long title wraps and stays
        // centred instead of running to the sheet's edges.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = colors.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        // The caller's wheels go here; the column centres them horizontally but does not size
        // them.
        content()
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both buttons take weight 1f and so split the row evenly: a 360 dp sheet minus 32 dp
            // of padding and the 8 dp gap leaves 160 dp for each.
            TextButton(onClick = onCancel, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.action_cancel), color = colors.onSurfaceSecondary, fontSize = 16.sp)
            }
            // While saveEnabled is false the button ignores clicks and draws with the Material
            // default disabled colours rather than buttonBackground and buttonText.
            Button(
                onClick = onSave,
                enabled = saveEnabled,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.buttonBackground,
                    contentColor = colors.buttonText,
                ),
            ) {
                Text(text = stringResource(R.string.picker_done), fontSize = 16.sp)
            }
        }
    }
}
