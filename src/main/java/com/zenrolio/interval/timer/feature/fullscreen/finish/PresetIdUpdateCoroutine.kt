/*
 * Carries out the delete confirm by clearing the workout's preset, resetting presetId, hiding the
 * delete dialog and showing the deleted toast.
 */
package com.zenrolio.interval.timer.feature.fullscreen.finish

import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import kotlinx.coroutines.flow.update
import app.text.Message2
import finish.ui.DeleteDialogState

internal class PresetIdUpdateCoroutine(
    private val model: FinishViewModel,
) {
    suspend operator fun invoke() {
        model.useCases.deletePresetUseCase.clearPresetForWorkout(model.timerInfo.presetId)

        // Setting the stub id makes isPreset false through the init flow in FinishViewModel.
        model.timerInfo = model.timerInfo.copy(presetId = DomainPreset.Stub.id)

        model.uiState.update { it.copy(deleteDialogState = DeleteDialogState.Hidden) }
        model.showToast(Message2(R.string.workout_deleted_toast))
    }
}
