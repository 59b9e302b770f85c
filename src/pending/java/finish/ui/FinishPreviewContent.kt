/*
 * Sample finish screen for previews, with both totals visible, a multiline note, the tooltip shown
 * and the delete dialog hidden.
 */
package finish.ui

import androidx.compose.runtime.Composable
import model.Mood
import moods.options

/**
 * Mood.options.last() throws NoSuchElementException if options is empty.
 */
val FinishPreviewContent: @Composable () -> Unit = {
    val noteText = """
        1, 2 - squats
        3, 4 - bench press
        5 - push-ups
        6 - squats
        7 - bench press
    """.trimIndent()
    FinishContent(
        UiState(
            totalWorkText = "5m",
            totalRestText = "30s",
            workVisible = true,
            restVisible = true,
            isPreset = false,
            mood = Mood.options.last(),
            noteText = noteText,
            presetVisible = true,
            shareTooltipVisible = true,
            deleteDialogState = Hidden,
        ),
    )
}
