/*
 * Hosts a Material Components switch inside Compose and keeps it in step with the checked value
 * and the app colours. SwitchFactory builds the view with its first state, and SwitchUpdater
 * reapplies the state, listener and colours. applyColors, shared by both, maps the palette to
 * checked and unchecked tints.
 */
package app.ui5

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.compat.AppColors
import app.compat.LocalAppColors
import app.compat.LocalFontHolder
import com.google.android.material.materialswitch.MaterialSwitch

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAppColors.current
    val state = LocalFontHolder.current
    // Each helper is remembered on exactly the values it captures, so a new instance appears only
    // when one of those values changes.
    val listener = remember(state, onCheckedChange) { CheckedChangeListener(state, onCheckedChange) }
    val factory = remember(checked, colors) { SwitchFactory(checked, colors) }
    val updater = remember(checked, state, listener, colors) { SwitchUpdater(checked, state, listener, colors) }
    AndroidView(factory, modifier, updater)
}

fun applyColors(v: MaterialSwitch, c: AppColors) {
    val trackOn = if (c.isLight) c.accentGreen else c.accentGreenSecondary
    val iconColor = if (c.isLight) c.accentGreen else c.accentGreenSecondary

    val thumb = if (c.isLight) Color.White else AppColors.DarkSwitchThumb
    val thumbOffStroke = c.noteSeparator
    val trackOffFill = c.separator
    val iconOff = c.noteSeparator

    // The first row matches checked views and the second matches unchecked ones, so each colour
    // array below lists the checked colour first.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )
    v.thumbTintList = ColorStateList(states, intArrayOf(thumb.toArgb(), thumbOffStroke.toArgb()))
    v.trackTintList = ColorStateList(states, intArrayOf(trackOn.toArgb(), trackOffFill.toArgb()))
    v.trackDecorationTintList = ColorStateList(states, intArrayOf(iconColor.toArgb(), iconOff.toArgb()))
}
