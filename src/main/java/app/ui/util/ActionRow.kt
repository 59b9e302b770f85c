package app.ui.util

import androidx.compose.runtime.Composable
import app.composables.SettingsRow

/** A settings row that only acts when clicked (rate, share, feedback, privacy). */
@Composable
fun ActionRow(label: String, onClick: () -> Unit) = SettingsRow(title = label, onClick = onClick)
