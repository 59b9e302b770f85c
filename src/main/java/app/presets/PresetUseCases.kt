/*
 * Bundles six preset use cases into one object, so callers reach creating, starting, observing,
 * updating, finding and deleting presets through its fields; it adds no logic.
 */
package app.presets

import app.bravetia.CreateAndStartTimerUseCase
import app.timer.params.CreatePresetUseCase
import app.timer.params.DeletePresetUseCase
import app.timer.params.GetPresetByIdUseCase
import app.timer.params.ObservePresetsUseCase
import app.timer.params.UpdatePresetUseCase

class PresetUseCases(val createAndStartTimerUseCase: CreateAndStartTimerUseCase, val observePresetsUseCase: ObservePresetsUseCase, val deletePresetUseCase: DeletePresetUseCase, val createPresetUseCase: CreatePresetUseCase, val updatePresetUseCase: UpdatePresetUseCase, val getPresetByIdUseCase: GetPresetByIdUseCase)
