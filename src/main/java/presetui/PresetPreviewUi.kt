package presetui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.preset3.PresetPreviewComposables
import app.preset3.PresetViewModel

/** The preset preview screen in its compiled form (composer and changed flags passed by hand). */
object PresetPreviewUi {
    /** ActionDispatcher 25 (the screen's restart lambda) calls this. */
    @Suppress("UNCHECKED_CAST")
    fun PresetPreviewScreen(viewModel: PresetViewModel, composer: Composer, changed: Int) {
        // A composable lambda is, compiled, a (Composer, Int) function.
        val content: @Composable () -> Unit = {
            PresetPreviewComposables.featureLambda(viewModel)
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
