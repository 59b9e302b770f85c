/*
 * Replaces the view model's preset with a copy in which one exercise, found by id, is removed or
 * duplicated. ExerciseEditLauncher runs it under a shared lock.
 */
package app.exercise3

class ExerciseEditAction(val mode: Int, val viewModel: PresetEditViewModel, val exerciseId: Long) {

    // Mode 0 removes the exercise, any other mode appends a copy of it with a new id
    suspend operator fun invoke() {
        val model = viewModel
        val preset = model.preset
        val id = exerciseId
        when (mode) {

            0 -> {

                val exercise = preset.exercises.first { it -> it.id == id }
                model.preset = model.preset.copy(
                    exercises = model.preset.exercises.toMutableList().apply {
                        remove(exercise)
                    }
                )
            }

            else -> {
                val exercises = preset.exercises
                val exercise = exercises.first { it -> it.id == id }
                // The new id is one above the largest id, so ids 1, 4 and 2 give 5. The list
                // cannot be empty here, because first has already found a match.
                val newId = (exercises.maxOfOrNull { it.id } ?: 0L) + 1
                val copy = exercise.copy(id = newId)
                model.preset = model.preset.copy(exercises = exercises + copy)
            }

        }
    }
}
