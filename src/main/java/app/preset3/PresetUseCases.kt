/*
 * Holds the four preset use cases together so that helpers can reach them through one owner
 * property, as WorkoutLoader does with createAndStartTimerUseCase.
 */
package app.preset3

import app.bravetia.CreateAndStartTimerUseCase
import app.timer.params.DeletePresetUseCase
import app.timer.params.ObservePresetsUseCase
import app.timer.params.UpdatePresetUseCase

internal class PresetUseCases(
    val observePresetsUseCase: ObservePresetsUseCase,
    val deletePresetUseCase: DeletePresetUseCase,
    val updatePresetUseCase: UpdatePresetUseCase,
    val createAndStartTimerUseCase: CreateAndStartTimerUseCase
)
