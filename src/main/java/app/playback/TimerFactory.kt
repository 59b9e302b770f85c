/*
 * Builds a new WorkoutTimerProcessor for each timer model, passing in the dispatchers and time
 * provider this factory was given.
 */
package app.playback

import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.phase.TimerFactoryContract
import app.timer.steps.TimerModel

class TimerFactory(
    private val timestampProvider: TimeProvider,
    private val dispatchers: AppDispatchers,
) : TimerFactoryContract {

    override fun create(model: TimerModel) = WorkoutTimerProcessor(dispatchers, timestampProvider, model)
}
