/*
 * Supplies workout timer processors for injection: get pulls a factory from the injected Provider
 * and passes it to the static createTimer, which builds the processor from the initial timer
 * model.
 */
package app.timer.di

import app.timer.steps.TimerModel
import app.playback.WorkoutTimerProcessor
import app.timer.phase.TimerFactoryContract
import javax.inject.Provider

class TimerProvider(
    private val factory: Provider<TimerFactoryContract>
) : Provider<WorkoutTimerProcessor> {
    override fun get(): WorkoutTimerProcessor {
        return createTimer(factory.get())
    }

    companion object {
        @JvmStatic
        fun createTimer(
            timerFactory: TimerFactoryContract
        ): WorkoutTimerProcessor {
            // Every get() builds a new processor from TimerModel.INITIAL.
            return timerFactory.create(TimerModel.INITIAL)
        }
    }
}
