package app.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.composables.SettingsRow
import app.composables.SettingsSwitchRow
import app.text.resolveComposableText
import com.zenrolio.interval.timer.R
import settings2.SettingsUiState

/**
 * The settings' sound group (kind 2): the sound row (its alert summary; opens the sound screen),
 * then the vibration and keep-screen-on switches.
 */
internal class SettingsItemLambda(
    private val kind: Int,
    private val state: SettingsUiState,
    private val onClick: () -> Unit,
    private val onToggle: (Any) -> Unit,
    private val onChange: (Any) -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        SettingsRow(stringResource(R.string.settings_sound), state.sound.resolveComposableText(), onClick)
        SettingsSwitchRow(stringResource(R.string.settings_vibration), state.vibrationOn) { onToggle(it) }
        SettingsSwitchRow(stringResource(R.string.settings_keep_screen_on), state.keepScreenOn) { onChange(it) }
    }
}
