/*
 * Draws one block of the sound settings, chosen by a section number, and reads every value it
 * shows from SoundUiState. Every row reports user actions through the single onChange intent
 * callback, either directly or through ActionInvoker wrappers built with distinct numbers. Section
 * 0 is the sound on/off picker, section 1 the speech and sound alert toggles, and section 2 the
 * three rows naming the work, break and finish sounds. Any other number draws a titled group whose
 * content is a nested SoundSection for section 2.
 */
package app.sounds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.abtest.OfferingConfigMapper
import app.composables.SettingsGroup
import app.composables.SettingsRow
import app.session.ActionInvoker
import app.settings.AlertType

/**
 * Implementing the composable function type lets an instance be passed wherever a composable
 * content lambda taking one argument is expected.
 */
internal class SoundSection(
    private val uiState: SoundUiState,
    private val onChange: (SoundIntent) -> Unit,
    private val section: Int
) : @Composable (Any) -> Unit {
    // scope is the Category content scope for sections 0-2 and the AnimatedVisibility scope otherwise
    @Composable
    override fun invoke(scope: Any) {
        // For example, section 3 falls to the else branch and shows the section 2 rows inside a
        // group titled with the sound string.
        when (section) {
            0 -> OfferingConfigMapper.SoundPickerRow(
                title = stringResource(R.string.sound_soundson),
                soundOn = uiState.soundOn,
                onChange = onChange
            )
            1 -> {
                // The speech toggle is checked only when alertType is VOICE, and it is disabled
                // when ttsSupported is false.
                OfferingConfigMapper.SoundToggleRow(
                    title = stringResource(R.string.speech),
                    onCheckedChange = remember(onChange) { ActionInvoker(3, onChange) },
                    checked = uiState.alertType == AlertType.VOICE,
                    isEnabled = uiState.ttsSupported
                )
                // Both toggles read the same alertType, so at most one of them shows as checked at
                // a time.
                OfferingConfigMapper.SoundToggleRow(
                    title = stringResource(R.string.sound_title),
                    onCheckedChange = remember(onChange) { ActionInvoker(4, onChange) },
                    checked = uiState.alertType == AlertType.SOUND
                )
            }
            2 -> {
                // The let wraps the remembered action in a lambda that returns Unit, which is the
                // shape onClick takes.
                SettingsRow(
                    title = stringResource(R.string.workInterval),
                    onClick = remember(onChange) { ActionInvoker(5, onChange) }.let { action -> { action(); Unit } },
                    value = uiState.workSoundName
                )
                SettingsRow(
                    title = stringResource(R.string.breakInterval),
                    onClick = remember(onChange) { ActionInvoker(6, onChange) }.let { action -> { action(); Unit } },
                    value = uiState.restSoundName
                )
                SettingsRow(
                    title = stringResource(R.string.finish),
                    onClick = remember(onChange) { ActionInvoker(7, onChange) }.let { action -> { action(); Unit } },
                    value = uiState.finishSoundName
                )
            }

            else -> SettingsGroup(title = stringResource(R.string.sound_title)) {
                // The group's content scope is forwarded as the scope argument of the nested
                // section.
                SoundSection(uiState, onChange, 2)(it)
            }
        }
    }
}
