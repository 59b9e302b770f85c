/*
 * Stores each edited note text on the view model as given, with no trimming.
 */
package finish.ui

import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel

class NoteTextFunction(private val viewModel: FinishViewModel) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.noteText = text
    }
}
