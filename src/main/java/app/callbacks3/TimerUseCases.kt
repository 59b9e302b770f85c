/*
 * Bundles six timer, workout and preset use cases into one immutable holder, so callers can pass
 * them around as a single value; it adds no behaviour of its own.
 */
package app.callbacks3

import app.bravetia.DeleteTimerUseCase
import app.bravetia.PauseTimerUseCase
import app.timer.params.CreatePresetUseCase
import app.timer.params.DeletePresetUseCase
import app.timer.params.GetPresetByIdUseCase
import workout.CreateWorkoutUseCase

internal class TimerUseCases(
    val pauseTimerUseCase: PauseTimerUseCase,
    val saveWorkoutUseCase: CreateWorkoutUseCase,
    val deleteTimerUseCase: DeleteTimerUseCase,
    val createPresetUseCase: CreatePresetUseCase,
    val deletePresetUseCase: DeletePresetUseCase,
    val getPresetByIdUseCase: GetPresetByIdUseCase,
)
