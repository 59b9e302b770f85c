/*
 * Runs the save button's action: with no linked preset it logs and passes the stub id and an empty
 * name to onComplete, otherwise it looks up the linked preset and shows the delete dialog with its
 * name.
 */
package com.zenrolio.interval.timer.feature.fullscreen.finish

import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.update
import finish.ui.Visible

internal class PresetDeleteCoroutine(
    private val model: FinishViewModel,
) {
    suspend operator fun invoke() {
        if (!model.currentUiState.isPreset) {
            model.analytics.requestData("PresetNameDialogShow") {}
            model.onComplete(DomainPreset.Stub.id, "")
            return
        }

        val preset = model.useCases.getPresetByIdUseCase.findPreset(model.timerInfo.presetId)

        // A preset missing from storage leaves the dialog hidden and logs nothing.
        if (preset != null) {
            model.analytics.requestData("DeleteDialogShow") {}
            model.uiState.update { it.copy(deleteDialogState = Visible(preset.name)) }
        }
    }
}
