package app.timer.di

import app.playback.TimerFactory
import app.timer.steps.TimerModel
import app.playback.WorkoutTimerProcessor
import app.timer.phase.Timer
import javax.inject.Provider

class TimerProvider(
    private val factory: Provider<Timer>
) : Provider<WorkoutTimerProcessor> {
    override fun get(): WorkoutTimerProcessor {
        return createTimer(factory.get())
    }

    companion object {
        @JvmStatic
        fun createTimer(
            timerFactory: app.timer.phase.Timer
        ): WorkoutTimerProcessor {
            // Throws ClassCastException unless the provided Timer is a TimerFactory; every get()
            // builds a new processor from TimerModel.INITIAL.
            return (timerFactory as TimerFactory).createTimer(TimerModel.INITIAL)
        }
    }
}
