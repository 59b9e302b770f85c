/*
 * Turns a stream of timer phases into phase-and-model pairs by reading the view model's current
 * timer model at each emission. PairedFlow wraps the source flow and, on every collect, subscribes
 * to it with a fresh PhasePairCollector that forwards the pairs downstream.
 */
package app.sync

import app.timer.phase.TimerPhase
import app.timer.steps.TimerModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhasePairCollector(
        private val downstream: FlowCollector<Pair<TimerPhase, TimerModel>>,
        private val viewModel: FocusStateListener
    ) : FlowCollector<TimerPhase> {

        override suspend fun emit(value: TimerPhase) {
            val currentTimerModel = viewModel.currentTimerModel
            // The model is read as each phase arrives. If none has been stored yet, !! throws
            // NullPointerException and collection ends with it.
            downstream.emit(value to currentTimerModel!!)
        }
    }

    /** Flow pairing each timer state with the current timer model. */
    class PairedFlow(
        private val sourceFlow: Flow<TimerPhase>,
        private val viewModel: FocusStateListener
    ) : Flow<Pair<TimerPhase, TimerModel>> {

        /**
         * Each collector starts its own subscription to sourceFlow.
         */
        override suspend fun collect(collector: FlowCollector<Pair<TimerPhase, TimerModel>>) {
            sourceFlow.collect(
                PhasePairCollector(downstream = collector, viewModel = viewModel)
            )
        }
    }
