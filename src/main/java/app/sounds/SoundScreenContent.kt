package app.sounds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.composables.SettingsGroup
import app.settings.AlertType
import settings2.CategoryContent

/**
 * The sound screen's body under its top bar: the alert groups (settings2.CategoryContent kind 1:
 * audio stream and sound switch, speech or sound, the three interval sounds) and the volume slider
 * of the chosen stream (disabled while the stream cannot be changed, e.g. in Do Not Disturb).
 */
internal class SoundScreenContent(
    private val uiState: SoundUiState,
    private val onSoundChanged: (Boolean) -> Unit,
    private val onAudioStreamClicked: () -> Unit,
    private val onVolumeChanged: (Float) -> Unit,
    private val onAlertTypeChanged: (AlertType) -> Unit,
    private val dispatch: (SoundIntent) -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            CategoryContent(
                uiState,
                onAudioStreamClicked,
                { onSoundChanged(it as Boolean) },
                { onAlertTypeChanged(it as AlertType) },
                dispatch,
            )(this)
            SettingsGroup {
                Slider(
                    value = uiState.volumeLevel.toFloat(),
                    onValueChange = onVolumeChanged,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    enabled = uiState.volumeEnabled,
                    valueRange = uiState.volumeMin.toFloat()..uiState.volumeMax.toFloat(),
                )
            }
        }
    }
}
