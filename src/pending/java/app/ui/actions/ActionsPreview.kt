/*
 * Shows PromptScreens.PromptWithTwoButtons over the gradientBackdrop background for preview
 * rendering.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ui.gradientBackdrop

object ActionsPreview {

    @Composable
    fun Preview() {

        Box(
            modifier = Modifier.gradientBackdrop()
        ) {

            PromptScreens.PromptWithTwoButtons()
        }
    }
}
