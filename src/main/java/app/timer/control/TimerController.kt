package app.timer.control

import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.audio.VolumeEventListener
import app.base.BaseViewModel
import app.finish.SoundAlerts
import app.settings.AlertType
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the running timer's view models (app.timer.ui4.TimerViewModel, app.sync.FocusStateListener):
 * the fullscreen controls (quit with its dialog, sound menu, pause/resume, previous, next) through
 * the timer use cases.
 */
abstract class TimerController : BaseViewModel() {
    abstract val hapticFeedback: VolumeEventListener
    abstract val useCases: TimerUseCases

    /** The latest stored timer; paired with each phase (app.sync.PhasePairCollector). */
    var currentTimerModel: TimerModel? = null

    /** Whether the quit dialog shows; its buttons hide it (cancel) or quit the workout. */
    val quitDialogVisible = MutableStateFlow(false)

    fun logger(): RequestCallbacks = analytics

    open fun onTimerModelChanged(model: TimerModel) {
        currentTimerModel = model
    }

    fun onQuitClicked() {
        hapticFeedback.onRingerModeChanged()
        analytics.requestData("TimerCrossClick") {}
        quitDialogVisible.value = true
    }

    /** The sound menu's choice (SoundAlerts): muted turns sound off, the others pick the alert type. */
    fun onMenuSoundClicked(option: Any?) {
        val alerts = option as SoundAlerts
        viewModelScope.launch {
            settingsController.edit {
                when (alerts) {
                    SoundAlerts.MUTED -> it.copy(soundEnabled = false)
                    SoundAlerts.SOUND -> it.copy(soundEnabled = true, alertType = AlertType.SOUND)
                    SoundAlerts.VOICE -> it.copy(soundEnabled = true, alertType = AlertType.VOICE)
                }
            }
        }
    }

    fun onPauseResumeClicked() {
        hapticFeedback.onRingerModeChanged()
        viewModelScope.launch { useCases.toggleTimerPauseUseCase() }
    }

    fun onPrevStateClicked() {
        hapticFeedback.onRingerModeChanged()
        viewModelScope.launch { useCases.goToPrevTimerPhaseUseCase() }
    }

    fun onNextStateClicked() {
        hapticFeedback.onRingerModeChanged()
        viewModelScope.launch { useCases.goToNextTimerPhaseUseCase() }
    }
}
