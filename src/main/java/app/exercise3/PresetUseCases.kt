/*
 * Groups the create and update preset use cases into one holder.
 */
package app.exercise3

import app.timer.params.CreatePresetUseCase
import app.timer.params.UpdatePresetUseCase

class PresetUseCases(
    val createPresetUseCase: CreatePresetUseCase,
    val updatePresetUseCase: UpdatePresetUseCase,
)
