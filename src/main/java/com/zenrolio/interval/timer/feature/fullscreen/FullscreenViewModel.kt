package com.zenrolio.interval.timer.feature.fullscreen
import app.analytics2.ParamsBuilder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.bravetia.ObserveTimerUseCase
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.timer.phase.Timer
import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class FullscreenViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val timer: Timer,
    observeTimerUseCase: ObserveTimerUseCase,
) : BaseViewModel() {

    /**
     * Latest model from observeTimerUseCase; stays INITIAL until its first emission, so early
     * phases pair with INITIAL.
     */
    private var timerState = TimerModel.INITIAL

    val timerPhase: Flow<Pair<TimerPhase, TimerModel>> = timer.observeState()
        .distinctUntilChanged { old, new ->
            // Work and rest phases are treated as the same phase: both show the work page.
            if (old is TimerStateRunning || old is TimerStatePaused) {
                if (new is TimerStateRunning || new is TimerStatePaused) {
                    // Switching between work and rest in either direction emits nothing.
                    return@distinctUntilChanged true
                }
            }
            // Phases compare by class only, so repeated prepare emissions with new remaining time
            // are dropped; the analytics events below fire once per phase entry, not per tick.
            return@distinctUntilChanged old::class == new::class
        }
        .onEach { timerPhase ->
            when (timerPhase) {
                is TimerStateIdle -> analytics.requestData("TimerPrepareStateShow") { with(it as ParamsBuilder) {
                    addParam("Time".stringParam(timerState.prepareDuration.inWholeSeconds.toString())) }
                }
                is TimerStateFinished -> analytics.requestData("FinishScreenOpen") {}
                else -> {}
            }
        }
        .map { it to timerState }

    init {
        observeTimerUseCase.timers()
            .filterNotNull()
            .onEach {
                timerState = it
                timer.setModel(it)
            }
            .launchIn(viewModelScope)
    }
}
