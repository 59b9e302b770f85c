package com.zenrolio.interval.timer.feature.fullscreen.finish

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.update
import uistate.DeleteDialogState

internal class PresetDeleteCoroutine(
    private val model: FinishViewModel,
) {
    /**
     * With no saved preset the name dialog opens for a new one; otherwise the delete dialog shows
     * the preset name.
     */
    suspend operator fun invoke() {
        if (!model.currentUiState.saveButtonVisible) {
            model.analytics.logEvent("PresetNameDialogShow") {}
            model.showPresetNameDialog(DomainPreset.Stub.id, null)
            return
        }

        val preset = model.useCases.getPresetById(model.timerInfo.presetId)

        // If the preset no longer exists, no dialog is shown.
        if (preset != null) {
            model.analytics.logEvent("DeleteDialogShow") {}
            model.uiState.update { it.copy(deleteDialogState = DeleteDialogState.Visible(preset.name)) }
        }
    }
}
