/*
 * Turns a phase collector into a pair collector by reading the view model's uiState at each emit,
 * so a phase that arrives before any model is paired with TimerModel.INITIAL.
 */
package app.finish

import app.timer.phase.TimerPhase
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.FlowCollector

class PairMappingCollector(
    private val delegate: FlowCollector<Pair<TimerPhase, TimerModel>>,
    private val viewModel: FinishScreenViewModel
) : FlowCollector<TimerPhase> {
    override suspend fun emit(value: TimerPhase) {
        delegate.emit(value to viewModel.uiState)
    }
}
