package flow

import app.data.room.DataRequestHandler
import app.time2.AppDispatchers
import app.timer.TimerRepository
import app.timer.model.TimerDataModel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class TimerRepositoryImpl(
    private val timerDao: DataRequestHandler,
    private val timerMapper: TimerMapper,
    private val dispatchers: AppDispatchers
) : TimerRepository {

    override suspend fun saveTimer(timerDataModel: TimerDataModel) {
        // The insert runs on the io dispatcher; the call suspends until it finishes.
        withContext(dispatchers.io) {
            timerDao.insert(timerMapper.toDatabaseTimer(timerDataModel))
        }
    }

    /**
     * Upstream reads run on the default dispatcher via flowOn.
     */
    override fun observeTimer() =
        Ic.t0_2(TimerSnapshotFlow(timerDao.getDispatcher(), this).flowOn(dispatchers.default))
}
