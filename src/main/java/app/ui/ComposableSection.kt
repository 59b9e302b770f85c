/*
 * Renders one of three pairs of settings rows into a column, choosing the pair by the kind number.
 * State, first and second arrive untyped and each branch casts them back to the types it needs, so
 * the caller must pass a matching combination. A state of the wrong class throws
 * ClassCastException during composition, and the callback casts check only that the value is a
 * function of the right arity.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.composables.SettingsRow
import app.composables.SettingsSwitchRow
import app.sounds.SoundUiState
import app.text.resolveComposableText
import com.zenrolio.interval.timer.R
import settings2.SettingsUiState

/**
 * A settings section picked by kind. 3: the theme row (first) and the colours row (second);
 * 4: the prepare switch (first) and the prepare time row (second); 5 (sound screen): the audio
 * stream row (first) and the sound switch (second).
 */
internal class ComposableSection(
    private val state: Any,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : @Composable (ColumnScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Any kind other than 3 or 4 falls through to the sound branch, so a wrong kind shows up
        // as a failed cast to SoundUiState rather than as an empty section.
        when (kind) {
            3 -> {
                val settings = state as SettingsUiState
                SettingsRow(stringResource(R.string.settings_title_theme), settings.theme.resolveComposableText(), first as () -> Unit)
                SettingsRow(stringResource(R.string.settings_colors), onClick = second as () -> Unit)
            }
            4 -> {
                val settings = state as SettingsUiState
                val onPrepareChanged = first as (Any) -> Unit
                SettingsSwitchRow(stringResource(R.string.prepare), settings.prepareOn) { onPrepareChanged(it) }
                // The prepare time row exists only while the switch is on, so turning the switch
                // off removes the row on the next recomposition.
                if (settings.prepareOn) {
                    SettingsRow(stringResource(R.string.settings_prepare_time), settings.prepareDuration, second as () -> Unit)
                }
            }
            else -> {
                val sound = state as SoundUiState
                val onSoundChanged = second as (Any) -> Unit
                SettingsRow(stringResource(R.string.settings_audio_stream), sound.audioStream.resolveComposableText(), first as () -> Unit)
                SettingsSwitchRow(stringResource(R.string.settings_sound), sound.soundOn) { onSoundChanged(it) }
            }
        }
    }
}
