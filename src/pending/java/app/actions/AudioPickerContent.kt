/*
 * Renders a design-time preview of the sound effects screen from fixed sample data. The
 * system-assets label comes from a string resource, and three built-in entries are wrapped in a
 * success state. Three user entries have empty URIs, and the current selection repeats the first
 * built-in entry's id and name.
 */
package app.actions

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import text.Message2

object AudioPickerContent {
    @Preview
    @Composable
    operator fun invoke() {
        val systemAudioAssets = Message2(com.truefitness.R.string.sound_effects_system_audio_assets)
        val currentAudioSelection = Asset(1, "Audio file 1")
        val userAudioAssets = listOf(Ringtone(4, "User audio file 1", Uri.EMPTY), Ringtone(5, "User audio file 2", Uri.EMPTY), Ringtone(6, "User audio file 3", Uri.EMPTY))
        val audioAssetsList = listOf(Asset(1, "Audio file 1"), Asset(2, "Audio file 2"), Asset(3, "Audio file 3"))
        val soundEffectsState = SuccessState(audioAssetsList)
        SoundEffectsContent(SoundEffectsUiState(systemAudioAssets, currentAudioSelection, true, userAudioAssets, soundEffectsState))
    }

}
