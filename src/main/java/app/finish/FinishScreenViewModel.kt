/*
 * Builds the stream that feeds FinishScreen: timer phases come from the injected timer, and each
 * is paired with the newest timer model held in uiState. The init block keeps uiState current from
 * ObserveTimerUseCase for the life of viewModelScope. uiStateFlow is cold and starts a new
 * subscription to the phases on each collect.
 */
package app.finish

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.bravetia.ObserveTimerUseCase
import app.playback.WorkoutTimerProcessor
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.timer.phase.Timer
import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished
import app.timer.phase.stop
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FinishScreenViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val timer: Timer,
    observeTimerUseCase: ObserveTimerUseCase
) : BaseViewModel() {

    var uiState = TimerModel.INITIAL

    /**
     * Requires the timer to be a WorkoutTimerProcessor. Phases are deduplicated by class, so
     * Running followed by Running emits only once, and reaching Finished stops the timer before
     * that phase is passed on.
     */
    private val ticks = (timer as WorkoutTimerProcessor).observeState()
        .distinctUntilChanged { old, new -> old::class == new::class }
        .onEach { phase -> if (phase is TimerStateFinished) timer.stop() }

    // Pairs every timer phase with the latest timer model
    val uiStateFlow: Flow<Pair<TimerPhase, TimerModel>> = object : Flow<Pair<TimerPhase, TimerModel>> {
        override suspend fun collect(collector: FlowCollector<Pair<TimerPhase, TimerModel>>) {
            ticks.collect(PairMappingCollector(collector, this@FinishScreenViewModel))
        }
    }

    init {
        observeTimerUseCase.timers().filterNotNull().onEach { uiState = it }.launchIn(viewModelScope)
    }
}
