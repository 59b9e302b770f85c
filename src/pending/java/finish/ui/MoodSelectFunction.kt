package finish.ui

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import model.Mood

class MoodSelectFunction(private val viewModel: FinishViewModel) : (Mood) -> Unit {

    // Selecting the current mood again clears it
    override fun invoke(mood: Mood) {
        // Uses Mood equality, so picking EMPTY while already EMPTY leaves it EMPTY.
        viewModel.mood = if (viewModel.mood == mood) Mood.EMPTY else mood
    }
}
