/*
 * Bundles persisted UI state: badge and hint visibility, the last saved preset and the timer
 * input; Settings2 embeds it as uiState.
 */
package app.settings

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

data class PersistentUiState(
    val presetsTabBadgeVisible: Boolean,
    val timerAppBarHintVisible: Boolean,
    val lastSavedPresetId: Long,
    val lastSavedPresetName: String,
    val timerInputState: PersistentTimerInputState
) {

    companion object {
        /**
         * The default id comes from DomainPreset.Stub rather than a literal, so it follows that
         * stub.
         */
        val DEFAULT = PersistentUiState(
            presetsTabBadgeVisible = false,
            timerAppBarHintVisible = false,
            lastSavedPresetId = DomainPreset.Stub.id,
            lastSavedPresetName = "",
            timerInputState = PersistentTimerInputState.DEFAULT
        )
    }
}
