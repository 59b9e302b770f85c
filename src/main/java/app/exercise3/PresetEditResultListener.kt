/*
 * Handles fragment results sent back to the preset edit screen; it ignores the request key and
 * reads only the bundle. With type 0 it takes the picked DomainExercise out of the bundle and
 * launches UpdateExerciseAction in the view model scope. With any other type it reads an option
 * string and an exercise id, then dispatches on the option. Edit logs a click and navigates with
 * an EditExercise route. Duplicate and delete log a click and launch ExerciseEditLauncher with
 * type 1 or type 0.
 */
package app.exercise3
import app.analytics2.logEvent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.analytics.DispatchFunction1
import app.compat.CompatUtils
import app.screens.getRequiredLong
import app.screens.getRequiredString
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.preset.edit.PresetEditFragment
import kotlinx.coroutines.launch

// type 0 handles the picked exercise result, any other type handles the exercise options menu result
class PresetEditResultListener(
    val fragment: PresetEditFragment,
    val type: Int,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                // If the parcelable under the result key is missing or null, this throws
                // IllegalStateException before any work is launched.
                val parcelable = CompatUtils.getParcelableCompat(
                    p2,
                    "com.zenrolio.interval.timer.commons.ui.RESULT_EXERCISE",
                    DomainExercise::class.java
                ) as Parcelable?
                    ?: throw IllegalStateException("Bundle does not contain a parcelable value with the key: com.zenrolio.interval.timer.commons.ui.RESULT_EXERCISE.")
                val exercise = parcelable as DomainExercise
                viewModel.viewModelScope.launch { UpdateExerciseAction(viewModel, exercise)() }
            }

            else -> {
                val option = p2.getRequiredString("com.zenrolio.interval.timer.feature.preset.edit.RESULT_OPTIONS")
                val exerciseId = p2.getRequiredLong("com.zenrolio.interval.timer.commons.ui.KEY_DATA")
                // An option string other than the three known ids matches no branch and is
                // ignored.
                when (option) {
                    "com.zenrolio.interval.timer.feature.preset.edit.EDIT_ID" -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.logEvent("ConstructorExerciseEditClick", DispatchFunction1(1))
                        // Looks up the exercise by id in the current preset; first throws
                        // NoSuchElementException if that id is no longer in the list.
                        val exercise = viewModel.preset.exercises.first { it.id == exerciseId }
                        viewModel.sendRoute(EditExercise(exercise))
                    }

                    "com.zenrolio.interval.timer.feature.preset.edit.DUPLICATE_ID" -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.logEvent("ConstructorExerciseDuplicateClick", DispatchFunction1(1))
                        viewModel.viewModelScope.launch { ExerciseEditLauncher(1, viewModel, exerciseId)() }
                    }

                    "com.zenrolio.interval.timer.feature.preset.edit.DELETE_ID" -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.logEvent("ConstructorExerciseDeleteClick", DispatchFunction1(1))
                        viewModel.viewModelScope.launch { ExerciseEditLauncher(0, viewModel, exerciseId)() }
                    }
                }
            }
        }
    }
}
