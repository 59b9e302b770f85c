/*
 * Runs one of two actions for a preset id in a coroutine, chosen by kind. A kind of 0 opens the
 * preset's edit screen. Any other value logs a share-click analytics event and passes the preset's
 * name and exercises to the workout sharer.
 */
package app.presets
import app.analytics2.logEvent

import kotlinx.coroutines.CoroutineScope
import app.analytics.DispatchLambda
import share.WorkoutShareData
import sharing.WorkoutShareService as WorkoutShareHandler

class PresetShareSuspendLambda(
    val viewModel: PresetListViewModel,
    val presetId: Long,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Here a missing preset throws IllegalStateException, while the share branch below
                // does nothing when the preset is absent.
                val preset = viewModel.useCases.getPresetByIdUseCase.findPreset(presetId) ?: throw IllegalStateException("Required value was null.")
                viewModel.sendRoute(PresetEditScreen(preset))
            }
            else -> {
                val preset = viewModel.useCases.getPresetByIdUseCase.findPreset(presetId)
                if (preset != null) {
                    viewModel.analytics.logEvent("WorkoutBottomSheetOptionsShareClick", DispatchLambda(captured = preset, opcode = 22))
                    (viewModel.workoutSharer as WorkoutShareHandler).shareData(WorkoutShareData(preset.name, preset.exercises))
                }
            }
        }
    }
}
