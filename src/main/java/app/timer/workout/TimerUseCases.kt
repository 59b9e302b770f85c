/*
 * Bundles CreateAndStartTimerUseCase into one holder that is passed around as a single dependency.
 */
package app.timer.workout

import app.bravetia.CreateAndStartTimerUseCase

class TimerUseCases(
    val createAndStartTimerUseCase: CreateAndStartTimerUseCase,
)
