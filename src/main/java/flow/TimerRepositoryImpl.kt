/*
 * Stores, deletes and observes the persisted timer through the DAO, converting models with the
 * mapper on writes. Writes switch to the io dispatcher. The observer wraps the DAO's stream so
 * that TimerSnapshotCollector maps each database snapshot on the default dispatcher. Consecutive
 * equal results are then dropped.
 */
package flow

import app.data.room.DataRequestHandler
import app.time2.AppDispatchers
import app.timer.mapping.TimerDataStore
import app.timer.model.TimerDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class TimerRepositoryImpl(
    private val timerDao: DataRequestHandler,
    private val timerMapper: TimerMapper,
    private val dispatchers: AppDispatchers
) : TimerDataStore {

    override suspend fun saveTimer(timerDataModel: TimerDataModel) {
        withContext(dispatchers.io) {
            timerDao.insert(timerMapper.toDatabaseTimer(timerDataModel))
        }
    }

    override suspend fun deleteTimer() {
        withContext(dispatchers.io) {
            timerDao.deleteTimer()
        }
    }

    /**
     * distinctUntilChanged sits after flowOn, so duplicate suppression runs in the collector's
     * context and compares the already mapped models with ==.
     */
    override fun observeTimerOrNull(): Flow<TimerDataModel?> =
        flow { timerDao.getDispatcher().collect(TimerSnapshotCollector(this, this@TimerRepositoryImpl)) }
            .flowOn(dispatchers.default)
            .distinctUntilChanged()
}
