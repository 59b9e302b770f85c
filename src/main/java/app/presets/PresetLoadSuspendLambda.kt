/*
 * Runs one of two preset actions in a coroutine, chosen by kind. A kind of 0 clears the preset's
 * link to a workout, resets the selection and shows a message. Any other value loads the preset
 * and routes to its screen.
 */
package app.presets

import kotlinx.coroutines.CoroutineScope
import app.presets.ui.PresetItem
import app.text.Message2

class PresetLoadSuspendLambda(
    val viewModel: PresetListViewModel,
    val request: PresetItem,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                viewModel.useCases.deletePresetUseCase.clearPresetForWorkout(request.id)
                viewModel.uiStateHolder.resetSelection()
                viewModel.showToast(Message2(2131951858))
            }
            else -> {
                // A missing preset throws IllegalStateException, so no route is sent.
                val preset = viewModel.useCases.getPresetByIdUseCase.findPreset(request.id) ?: throw IllegalStateException("Required value was null.")
                viewModel.sendRoute(PresetScreen(preset))
            }
        }
    }
}
