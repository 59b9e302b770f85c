/*
 * Builds settings screens as cards. SettingsGroup draws an optional title above a rounded surface
 * column. SettingsRow and SettingsSwitchRow fill it with full-width rows of at least 52dp height.
 * No state is kept here: the switch row reports the flipped value, and the caller must pass it
 * back as checked.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors

/** A titled card of settings rows (the settings and sound screens' sections). */
@Composable
fun SettingsGroup(title: String? = null, content: @Composable (ColumnScope) -> Unit) {
    val colors = LocalAppColors.current
    // Only start, top and end are padded, so stacked groups are 16dp apart and the last group has
    // no bottom padding.
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        if (title != null) {
            // The card sits 16dp in and rows pad their text another 16dp, so this extra 16dp start
            // puts the title at 32dp, in line with the row titles.
            Text(title, Modifier.padding(start = 16.dp, bottom = 8.dp), color = colors.onSurfaceSecondary, fontSize = 14.sp)
        }
        // The rows given as content stack in this inner column, which carries the rounded card
        // background.
        Column(Modifier.fillMaxWidth().background(colors.surface, RoundedCornerShape(12.dp))) { content(this) }
    }
}

/** A settings row: its title, and its current value when it has one; a click opens its choice. */
@Composable
fun SettingsRow(title: String, value: String? = null, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // clickable comes before padding, so the touch target includes the row's horizontal padding.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp).clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = colors.onSurface, fontSize = 16.sp)
        // With a null value only the title shows; it already takes all free width through its
        // weight.
        if (value != null) Text(value, color = colors.onSurfaceSecondary, fontSize = 14.sp)
    }
}

/** A settings row with a switch; a click anywhere on the row flips it. */
@Composable
fun SettingsSwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp).clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = colors.onSurface, fontSize = 16.sp)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
