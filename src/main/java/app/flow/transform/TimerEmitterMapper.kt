package app.flow.transform

import app.timer.model.TimerDataModel
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps timer data-models to domain models for a nested collector.
 */
class TimerEmitterMapper(
    private val delegate: FlowCollector<TimerModel?>,
    private val timerFlowProvider: TimerFlowProvider
) : FlowCollector<TimerDataModel?> {

    /**
     * Maps timer data to domain model before delegating; null stays null.
     */
    override suspend fun emit(value: TimerDataModel?) {
        // Null is passed to the delegate unmapped. Mapping uses the provider's mapper.
        val model = value?.let(timerFlowProvider.timerMapper::toDomainTimer)
        delegate.emit(model)
    }
}
