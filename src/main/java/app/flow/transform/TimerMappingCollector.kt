package app.flow.transform

import app.timer.mapping.TimerMapper
import app.timer.model.TimerDataModel
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps timer data model emissions to domain models.
 */
class TimerMappingCollector(
    private val delegate: FlowCollector<TimerModel>,
    private val timerMapper: TimerMapper
) : FlowCollector<TimerDataModel> {

    /**
     * Maps timer data to domain representation.
     */
    override suspend fun emit(value: TimerDataModel) {
        // Each value is mapped and forwarded in order, with one delegate emit per value.
        val timer = timerMapper.toDomainTimer(value)
        delegate.emit(timer)
    }
}
