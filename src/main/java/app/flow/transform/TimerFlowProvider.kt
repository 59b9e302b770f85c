package app.flow.transform

import app.bravetia.TimerProvider
import app.time2.AppDispatchers
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Provides timer flow from the internal data source.
 */
class TimerFlowProvider(
    private val timerDataStore: TimerDataStore,
    val timerMapper: TimerMapper,
    private val dispatchers: AppDispatchers
) : TimerProvider {

    /**
     * Timer stream; emits null while no timer is stored.
     */
    override fun timers(): Flow<TimerModel?> {
        // flowOn moves the store reads and mapping onto the default dispatcher. The collector
        // keeps its own context.
        return timerDataStore.observeTimerOrNull()
            .map {
                // A null emission, meaning no timer is stored, stays null.
                it?.let(timerMapper::toDomainTimer)
            }
            .flowOn(dispatchers.default)
    }

}
