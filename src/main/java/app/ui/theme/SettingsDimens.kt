package app.ui.theme

import androidx.compose.ui.unit.dp

/** Sizes of a settings row, as the settings preference rows use them (PreferenceItems). */
object SettingsDimens {
    val itemMinHeight = 52.dp
    val itemHorizontalPadding = 16.dp
}
