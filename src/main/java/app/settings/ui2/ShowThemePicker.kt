/*
 * Command carrying the theme to preselect in a theme picker.
 */
package app.settings.ui2

import app.base.Command
import app.settings.TimerConfig

data class ShowThemePicker(val selectedTheme: TimerConfig) : Command
