package app.timer.mapping

import app.timer.model.TimerDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The stored running timer (TimerRepositoryImpl over the Room `timer` table). */
interface TimerDataStore {
    /** The stored timer, or null when none is stored; emits again on every change. */
    fun observeTimerOrNull(): Flow<TimerDataModel?>

    /** The stored timer; waits while none is stored. */
    fun observeTimer(): Flow<TimerDataModel> = observeTimerOrNull().filterNotNull()

    suspend fun saveTimer(timerDataModel: TimerDataModel)

    suspend fun deleteTimer()
}
