package app.exercise3

import kotlinx.coroutines.withContext

class ExerciseEditLauncher(val mode: Int, val viewModel: PresetEditViewModel, val exerciseId: Long) {

    /**
     * Runs the edit on the default dispatcher whatever the caller's context.
     */
    suspend operator fun invoke() {
        withContext(viewModel.dispatchers.default) {
            ExerciseEditAction(mode, viewModel, exerciseId)()
        }
    }
}
