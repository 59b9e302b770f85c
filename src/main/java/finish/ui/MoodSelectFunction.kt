package finish.ui

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood

class MoodSelectFunction(private val viewModel: FinishViewModel) : (WorkoutMood) -> Unit {

    // Selecting the current mood again clears it
    override fun invoke(mood: WorkoutMood) {
        // Uses WorkoutMood equality, so picking EMPTY while already EMPTY leaves it EMPTY.
        viewModel.mood = if (viewModel.mood == mood) WorkoutMood.EMPTY else mood
    }
}
