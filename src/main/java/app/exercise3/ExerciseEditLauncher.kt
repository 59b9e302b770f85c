/*
 * Runs an ExerciseEditAction on the view model's default dispatcher while holding one mutex that
 * all launchers share, so two edits never overlap their read and write of preset.
 */
package app.exercise3

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ExerciseEditLauncher(val mode: Int, val viewModel: PresetEditViewModel, val exerciseId: Long) {

    suspend operator fun invoke() {
        editLock.withLock {
            withContext(viewModel.dispatchers.default) {
                ExerciseEditAction(mode, viewModel, exerciseId)()
            }
        }
    }

    private companion object {
        val editLock = Mutex()
    }
}
