package app.flow.transform

import app.bravetia.ObserveTimerUseCase
import app.bravetia.TimerSource
import app.time2.AppDispatchers
import app.timer.mapping.TimerDataStore
import app.timer.mapping.TimerMapper
import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Provides timer flow from the local data source.
 */
class TimerFlowSource(
    private val timerDataStore: TimerDataStore,
    private val timerMapper: TimerMapper,
    private val dispatchers: AppDispatchers
) : TimerSource, ObserveTimerUseCase {

    /**
     * Timer stream.
     */
    override val timers: Flow<TimerModel>
        get() = timerDataStore.observeTimer()
            .map(timerMapper::toDomainTimer)
            .flowOn(dispatchers.default)

    /** The stored timer for the use-case callers (the start, the notification): null while none is stored. */
    override fun timers(): Flow<TimerModel?> = timerDataStore.observeTimerOrNull()
        .map { it?.let(timerMapper::toDomainTimer) }
        .flowOn(dispatchers.default)
}
