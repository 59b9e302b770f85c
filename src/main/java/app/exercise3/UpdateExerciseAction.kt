package app.exercise3

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

class UpdateExerciseAction(private val viewModel: PresetEditViewModel, private val exercise: DomainExercise) {

        suspend operator fun invoke() {
            val exercises = viewModel.preset.exercises
            val preset = viewModel.preset
            // A stub exercise is new and gets the next free id, any other one replaces its stored version
            val updatedExercises = if (exercise.id != DomainExercise.Stub.id) {
                // If no exercise has this id, index is -1 and the assignment throws.
                val index = exercises.indexOfFirst { it.id == exercise.id }
                exercises.toMutableList().apply { this[index] = exercise }
            } else {
                // An empty list gives the new exercise id 1; ids 1 and 4 give 5.
                val maxId = exercises.maxOfOrNull { it.id } ?: 0L
                exercises + exercise.copy(id = maxId + 1)
            }

            viewModel.preset = preset.copy(exercises = updatedExercises)
        }
}
