/*
 * Renders the two-action screen that matches the given changelog stage, passing the same enter and
 * exit callbacks to whichever composable that stage selects.
 */
package app.onboarding3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.actions.DualActionContent
import app.ui.actions.PromptScreens
import app.ui.actions.SettingsDualActionContent
import app.ui.actions.SettingsScreens

/**
 * The two callbacks are fixed at construction, so every stage this instance renders reacts to
 * actions the same way.
 */
internal class StageTransition(
    val enterContent: () -> Unit,
    val exitContent: () -> Unit
) {
    @Composable
    operator fun invoke(transition: AnimatedVisibilityScope, stage: ChangelogStage) {
        when (stage) {
            ChangelogStage.WHATS_NEW -> SettingsScreens.showWeightedTwoColumns(enterContent, exitContent)
            ChangelogStage.GLOBAL_SOUND -> SettingsDualActionContent(enterContent, exitContent)
            ChangelogStage.HEADSUP -> DualActionContent(enterContent, exitContent)
            ChangelogStage.RATE -> PromptScreens.showTwoButtonPrompt(enterContent, exitContent)
        }
    }
}
