package app.abtest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.composables.SettingsSwitchRow

/**
 * R8 grab-bag of composables (its other members belong to their callers' parts); here the sound
 * screen's rows (app.sounds.SoundSection).
 */
object OfferingConfigMapper {
    /** The sound on/off row: a switch whose new value goes to onChange. */
    @Composable
    fun SoundPickerRow(title: String, soundOn: Boolean, onChange: (Any) -> Unit) =
        SettingsSwitchRow(title, soundOn) { onChange(it) }

    /** One choice of the alert type (speech or sound); a disabled row shows but ignores clicks. */
    @Composable
    fun SoundToggleRow(title: String, onCheckedChange: () -> Any?, checked: Boolean, isEnabled: Boolean = true) {
        val colors = LocalAppColors.current
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp)
                .clickable(enabled = isEnabled) { onCheckedChange() }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f), color = if (isEnabled) colors.onSurface else colors.onSurfaceInactive, fontSize = 16.sp)
            RadioButton(selected = checked, onClick = { onCheckedChange() }, enabled = isEnabled)
        }
    }
}
