/*
 * Turns the timer's state, the current time and the show-elapsed setting into a work-phase UI
 * state through the mapper. Flows for settings, config and timer states are started in init, and
 * each stores its value and then re-maps the UI. The close action runs after a haptic and an
 * analytics event.
 */
package com.zenrolio.interval.timer.feature.fullscreen.phase.work

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import d8.Analytics
import h8.HapticFeedback
import h9.Config
import j8.DispatcherProvider
import j8.StringProvider
import j9.Timer
import j9.TimerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import n7.BaseViewModel
import p9.WorkPhaseActions
import v9.CloseTimerAction
import v9.UseCases
import w9.WorkPhaseUiStateMapper

class WorkPhaseViewModel(
    savedState: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val stringProvider: StringProvider,
    private val analytics: Analytics,
    private val useCases: UseCases,
    private val hapticFeedback: HapticFeedback,
    private val timer: Timer,
    private val uiStateMapper: WorkPhaseUiStateMapper,
) : BaseViewModel(), WorkPhaseActions {

    private var config = Config.DEFAULT

    // Read synchronously so the initial UI state already reflects the current settings.
    private var settings = runBlocking { useCases.settings.observe().first() }

    /**
     * Declared after settings because Kotlin runs property initializers in declaration order; if
     * it were moved above, settings would not yet be set when this line reads it.
     */
    private val _uiState = MutableStateFlow(
        uiStateMapper.map(timer.currentState(), timer.now(), settings.showElapsed)
    )

    val uiState = _uiState.asStateFlow()

    private val _dialogVisible = MutableStateFlow(false)

    val dialogVisible = _dialogVisible.asStateFlow()

    init {
        // Each field is assigned before updateUi so that the re-map sees the new value; flowOn
        // moves these onEach steps onto the io dispatcher.
        useCases.settings.observe()
            .onEach { settings = it }
            .onEach { updateUi(timer.currentState()) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)

        useCases.config.observe()
            .onEach { config = it }
            .onEach { updateUi(timer.currentState()) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)

        timer.states()
            .onEach { updateUi(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    private fun updateUi(timerState: TimerState) {
        // Any other state leaves the last mapped UI in place, so the screen keeps showing its
        // final Running or Paused frame.
        if (timerState is TimerState.Running || timerState is TimerState.Paused) {
            _uiState.value = uiStateMapper.map(timerState, timer.now(), settings.showElapsed)
        }
    }

    override fun onCloseClick() {
        hapticFeedback.performHaptic()
        analytics.logEvent("TimerCrossClick")
        // The action is passed as the coroutine block, so it runs in viewModelScope and is
        // cancelled when the view model is cleared.
        viewModelScope.launch(block = CloseTimerAction(this, null))
    }
}
