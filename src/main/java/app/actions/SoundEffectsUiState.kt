/*
 * Immutable snapshot drawn by SoundEffectsContent: title, selection, playback flag, ringtones and
 * asset-load state.
 */
package app.actions

import app.text.UiText

data class SoundEffectsUiState(
    val title: UiText,
    val selectedEffect: Identifiable,
    val isPlaying: Boolean,
    val ringtones: List<RingtoneAsset>,
    val assetsState: AssetsState
)
