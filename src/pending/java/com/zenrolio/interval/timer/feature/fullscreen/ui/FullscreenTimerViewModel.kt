/*
 * Exposes the timer engine's state as a flow that drops consecutive equal states and mirrors each
 * one into a private timerState field. The init block also collects the observe use case into that
 * same field within viewModelScope, so both sources write it. The flow emits whatever the field
 * holds when map runs.
 */
package com.zenrolio.interval.timer.feature.fullscreen.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import core.DispatcherProvider
import core.StringProvider
import domain.ObserveTimerUseCaseImpl
import engine.TimerEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import settings.SettingsController
import state.TimerState
import timing.IntervalTimer
import toast.ToastController
import tracking.Analytics
import usecase.ObserveTimerUseCase

class FullscreenTimerViewModel(
    savedState: SavedStateHandle,
    dispatchers: DispatcherProvider,
    stringProvider: StringProvider,
    override val analytics: Analytics,
    settingsController: SettingsController,
    toastController: ToastController,
    private val timer: IntervalTimer,
    observeTimerUseCase: ObserveTimerUseCase
) : BaseViewModel() {
    private var timerState = TimerState.INITIAL

    /**
     * The casts require the concrete TimerEngine and ObserveTimerUseCaseImpl types; other
     * implementations throw ClassCastException.
     */
    val timerStateFlow: Flow<TimerState> = (timer as TimerEngine).observeState()
        .distinctUntilChanged { old, new -> old == new }
        .onEach { timerState = it }
        .map { timerState }

    init {
        (observeTimerUseCase as ObserveTimerUseCaseImpl).observe()
            .onEach { timerState = it }
            .launchIn(viewModelScope)
    }

}
