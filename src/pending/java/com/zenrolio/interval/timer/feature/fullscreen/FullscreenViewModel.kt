package com.zenrolio.interval.timer.feature.fullscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import model.TimerState
import providers.DispatcherProvider
import providers.StringProvider
import timing.Timer
import timing.TimerPhase
import tracking.Analytics
import usecase.ObserveTimerUseCase
import viewmodel.BaseViewModel

internal class FullscreenViewModel(
    savedState: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val stringProvider: StringProvider,
    private val analytics: Analytics,
    private val timer: Timer,
    observeTimerUseCase: ObserveTimerUseCase,
) : BaseViewModel() {

    /**
     * Latest state from observeTimerUseCase; stays DEFAULT until its first emission, so early
     * phases pair with DEFAULT.
     */
    private var timerState = TimerState.DEFAULT

    val timerPhase: Flow<Pair<TimerPhase, TimerState>> = timer.observePhase()
        .distinctUntilChanged { old, new ->
            // Idle and stopped phases are treated as the same phase
            if (old is TimerPhase.Idle || old is TimerPhase.Stopped) {
                if (new is TimerPhase.Idle || new is TimerPhase.Stopped) {
                    // Switching between Idle and Stopped in either direction emits nothing.
                    return@distinctUntilChanged true
                }
            }
            // Phases compare by class only, so repeated Prepare emissions with new remaining time
            // are dropped; the analytics events below fire once per phase entry, not per tick.
            return@distinctUntilChanged old::class == new::class
        }
        .onEach { timerPhase ->
            when (timerPhase) {
                is TimerPhase.Prepare -> analytics.logEvent("TimerPrepareStateShow") {
                    addParameter(timeParameter(timerState.prepareTime.inWholeSeconds))
                }
                is TimerPhase.Finish -> analytics.logEvent("FinishScreenOpen")
                else -> {}
            }
        }
        .map { it to timerState }

    init {
        observeTimerUseCase()
            .onEach {
                timerState = it
                timer.update(it)
            }
            .launchIn(viewModelScope)
    }
}
