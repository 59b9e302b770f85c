package com.zenrolio.interval.timer.feature.fullscreen.finish

import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.text.Message2
import app.timer.params.TimerParams

suspend fun savePresetCoroutine(
    viewModel: FinishViewModel,
    id: Long,
    name: String
) {
    // The name dialog closes before the save starts.
    viewModel.onStop()
    // Only id, name and exercises are set here; every other field comes from DomainPreset.Stub.
    val preset = DomainPreset.Stub.copy(
        id = id,
        name = name,
        exercises = viewModel.timerInfo.exercises
    )
    val timerParams = TimerParams(
        preset = preset,
        appBarHint = false,
        tabBadgeHint = true
    )
    val newTimerInfo = viewModel.timerInfo.copy(
        presetId = viewModel.useCases.createPresetUseCase.applyPresetAndGetDuration(timerParams)
    )
    // timerInfo is replaced only after the preset has been stored. If storing throws, neither
    // the toast nor the analytics event follows.
    viewModel.timerInfo = newTimerInfo
    viewModel.showToast(Message2(R.string.main_PresetSavedToast))
    viewModel.analytics.requestData("PresetNameDialogSaveClick") {}
}
