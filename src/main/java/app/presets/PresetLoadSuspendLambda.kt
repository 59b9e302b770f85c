package app.presets

import kotlinx.coroutines.CoroutineScope as z_2
import app.presets.ui.PresetItem
import app.text.Message2

class PresetLoadSuspendLambda(
    val viewModel: PresetListViewModel,
    val request: PresetItem,
    val kind: Int
) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        when (kind) {
            // Kind 0 resets the selection and shows the toast only after setPresetForWorkout
            // returns. If that call throws, neither of them happens.
            0 -> {
                viewModel.useCases.deletePresetUseCase.clearPresetForWorkout(request.id)
                viewModel.uiStateHolder.resetSelection()
                viewModel.showToast(Message2(2131951858))
            }
            else -> {
                // If the id matches no preset, this throws IllegalStateException instead of
                // navigating.
                val preset = viewModel.useCases.getPresetByIdUseCase.findPreset(request.id) ?: throw IllegalStateException("Required value was null.")
                viewModel.sendRoute(PresetScreen(preset))
            }
        }
    }
}
