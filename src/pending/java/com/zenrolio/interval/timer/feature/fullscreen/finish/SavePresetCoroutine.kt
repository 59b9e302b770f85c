package com.zenrolio.interval.timer.feature.fullscreen.finish

import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import messages.ResourceMessage
import app.timer.params.TimerParams

suspend fun savePresetCoroutine(
    viewModel: FinishViewModel,
    id: Long,
    name: String
) {
    viewModel.onSaveStarted()
    // Only id, name and items are set here; every other field comes from DomainPreset.Stub.
    val preset = DomainPreset.Stub.copy(
        id = id,
        name = name,
        items = viewModel.timerInfo.items
    )
    val timerParams = TimerParams(
        preset = preset,
        startFromBeginning = false,
        deleteTemporaryPresets = true
    )
    val newTimerInfo = viewModel.timerInfo.withPresetId(
        duration = viewModel.dependencies.presetUseCase.applyPresetAndGetDuration(timerParams)
    )
    // timerInfo is replaced only after the preset has been applied. If applying throws, neither
    // the toast nor the analytics event follows.
    viewModel.timerInfo = newTimerInfo
    viewModel.showToast(ResourceMessage(R.string.main_PresetSavedToast))
    viewModel.analytics.logEvent("PresetNameDialogSaveClick")
}
