package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.timer.ColorSettings
import feature.settings.colors.ColorsSettingsViewModel

/**
 * The colours child screen of the settings tab: the work and rest colour pickers. A choice is
 * kept on the view model for everyone (the screen shows it) and stored only for PRO users, as
 * ClickActionHandler kinds 13 and 14 do.
 */
@Composable
fun ColorsScreen() {
    val viewModel = viewModel<ColorsSettingsViewModel>()
    val state by viewModel.uiState.collectAsState()
    ColorSettings.ColorSettingsSection(
        workColor = state.workColor,
        restColor = state.restColor,
        onWorkColorChange = { color ->
            viewModel.workColor = color
            if (viewModel.userTierProvider.isProUser) viewModel.updateSettings(color, 0)
        },
        onRestColorChange = { color ->
            viewModel.restColor = color
            if (viewModel.userTierProvider.isProUser) viewModel.updateSettings(color, 1)
        },
    )
}
