package app.timer.feature

import app.timer.params.CreatePresetUseCase
import app.timer.params.DeletePresetUseCase
import app.bravetia.CreateAndStartTimerUseCase

/**
 * Holds the use cases for creating and starting a timer and for creating and deleting presets.
 */
class TimerUseCases(
    val createAndStartTimerUseCase: CreateAndStartTimerUseCase,
    val createPresetUseCase: CreatePresetUseCase,
    val deletePresetUseCase: DeletePresetUseCase,
)
