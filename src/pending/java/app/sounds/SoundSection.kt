package app.sounds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.preferences.protobuf.x0_2
import app.R
import app.abtest.OfferingConfigMapper
import app.composables.SectionCard
import app.session.ActionInvoker
import app.settings.AlertType
import app.ui.util.ActionRow

/**
 * section picks the rows to draw: 0 the sound picker, 1 the alert toggles, 2 the three interval
 * sounds, and any other value the section 2 rows inside a card.
 */
internal class SoundSection(
    private val uiState: SoundUiState,
    private val onChange: (SoundIntent) -> Unit,
    private val section: Int
) {
    // scope is the Category content scope for sections 0-2 and the AnimatedVisibility scope otherwise
    @Composable
    operator fun invoke(scope: Any) {
        when (section) {
            0 -> OfferingConfigMapper.SoundPickerRow(
                title = x0_2.X(R.string.sound_soundson),
                soundOn = uiState.soundOn,
                onChange = onChange
            )
            1 -> {
                // alertType holds one value, so at most one of these two toggles is checked.
                // Speech stays disabled when TTS is unsupported.
                OfferingConfigMapper.SoundToggleRow(
                    title = x0_2.X(R.string.speech),
                    onCheckedChange = remember(onChange) { ActionInvoker(3, onChange) },
                    checked = uiState.alertType == AlertType.VOICE,
                    isEnabled = uiState.ttsSupported
                )
                OfferingConfigMapper.SoundToggleRow(
                    title = x0_2.X(R.string.sound_title),
                    onCheckedChange = remember(onChange) { ActionInvoker(4, onChange) },
                    checked = uiState.alertType == AlertType.SOUND
                )
            }
            2 -> {
                ActionRow(
                    title = x0_2.X(R.string.workInterval),
                    onClick = remember(onChange) { ActionInvoker(5, onChange) },
                    value = uiState.workSoundName,
                    contentDescription = ClickableNode.trailingContent
                )
                ActionRow(
                    title = x0_2.X(R.string.breakInterval),
                    onClick = remember(onChange) { ActionInvoker(6, onChange) },
                    value = uiState.restSoundName,
                    contentDescription = ClickableNode.trailingContent
                )
                ActionRow(
                    title = x0_2.X(R.string.finish),
                    onClick = remember(onChange) { ActionInvoker(7, onChange) },
                    value = uiState.finishSoundName,
                    contentDescription = ClickableNode.trailingContent
                )
            }

            else -> SectionCard(title = x0_2.X(R.string.sound_title)) {
                // Passing 2 ends the recursion. The card's content scope becomes this row group's
                // scope.
                SoundSection(uiState, onChange, 2)(this)
            }
        }
    }
}
