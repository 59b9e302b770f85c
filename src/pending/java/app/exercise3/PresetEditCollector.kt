/*
 * Runs settings work for the preset edit screen inside a coroutine; the scope argument is not
 * used. Every branch casts settingsController to SettingsRepository before using it.
 */
package app.exercise3

import app.premium.gate.PromoRequest
import app.settings.Settings2
import app.settings.proto.SettingsRepository
import kotlinx.coroutines.CoroutineScope

// Settings work launched from the preset edit screen; type selects the action
class PresetEditCollector(
    val viewModel: PresetEditViewModel,
    val type: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val settingsController = viewModel.settingsController
        when (type) {
            // Type 0 writes a PromoRequest through editAll and returns Unit.
            0 -> {
                (settingsController as SettingsRepository).editAll(PromoRequest(2, null, 13))
                return Unit
            }

            // Type 1 reads the current settings and takes constructorUsed. It then passes that
            // value, the preset and a freshly built access state to the UI state holder.
            1 -> {
                val plus =
                    ((settingsController as SettingsRepository).getFirst() as Settings2).value
                val requestId = plus.constructorUsed
                val constructorAccessState = viewModel.buildWorkoutAccessState()
                viewModel.uiStateHolder.updateState(viewModel.getPreset(), requestId, constructorAccessState)
                return Unit
            }

            else -> {
                // Any other type returns the first settings value as it is.
                return (settingsController as SettingsRepository).getFirst()
            }
        }
    }
}
