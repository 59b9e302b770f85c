package app.finish.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.analytics.ClickHandler
import app.callbacks3.ActionDispatcher
import app.compat.ContentMaxSize
import app.compat.LocalAppColors
import app.exercise3.PresetEditCallbacks
import app.finish.R
import app.focus.FocusAwareAction
import app.scaffold.ScaffoldScreens
import app.screens.ScreenUtils
import app.ui.actions.PromptScreens
import ui.dialog2.CloseDialogs
import ui.preset.PresetScreenCallback
import app.ui5.ImageTextButtons
import com.zenrolio.interval.timer.commons.ui.compose.layout.withLayoutDefaults

/**
 * Each kind draws a different composable; content is the callback wired into that branch as click,
 * close or bottom content.
 */
class ComposeContentLambda(
    val content: () -> Unit,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Any kind not listed below, including negatives, falls to the else branch and renders the
        // text-and-button prompt.
        when (kind) {
            0 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            1 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                modifier = Modifier.semantics(
                    properties = remember {
                        // remember has no keys, so this semantics properties object is created
                        // once and reused on every recomposition of this slot.
                        ClickHandler.LegacyClickHandler(23)
                    }),
                onClick = content
            )

            2 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            3 -> ScreenUtils.DraggableCloseButton(
                2131231086,
                content,
                Color.White,
                Modifier.padding(16.dp).withLayoutDefaults(),
                // translucent theme colour behind the close icon
                LocalAppColors.current.buttonBackground.copy(alpha = 0.12f),
                "finish_close_button"
            )

            4 -> {
                // CompositionLocals can only be read inside a composable, so the focus manager is
                // captured here and handed to the action.
                val focusManager = LocalFocusManager.current

                ScreenUtils.DefaultTopBar(
                    remember(focusManager, content) {
                        FocusAwareAction(focusManager, content, 4)
                    }
                )
            }

            5 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            6 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                modifier = Modifier.semantics(
                    properties = remember {
                        ActionDispatcher.LegacyClickHandler(25)
                    }),
                onClick = content
            )

            7 -> ImageTextButtons.ClickableImage(
                painterResource(app.settings3.R.drawable.ic_tag_free_text),
                modifier = Modifier.semantics(
                    properties = remember {
                        ActionDispatcher.LegacyClickHandler(26)
                    }),
                onClick = content
            )

            8 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                modifier = Modifier.semantics(
                    properties = remember {
                        PresetEditCallbacks.WrapBlock(6)
                    }),
                onClick = content
            )

            9 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                modifier = Modifier.semantics(
                    properties = remember {
                        PresetScreenCallback.RunnableWrapper(1)
                    }),
                onClick = content
            )

            10 -> ImageTextButtons.ClickableImage(
                painterResource(app.settings3.R.drawable.ic_tag_free_text),
                modifier = Modifier.semantics(
                    properties = remember {
                        PresetScreenCallback.RunnableWrapper(2)
                    }),
                onClick = content
            )

            11 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            12 -> ScaffoldScreens.BackScaffold(
                bottomContent = content
            )

            13 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            // Box is needed because Modifier.align with Alignment.Center is only available in
            // BoxScope.
            14 -> Box(modifier = Modifier) {
                PromptScreens.showTwoButtonPrompt(
                    modifier = Modifier.align(Alignment.Center)
                )
                // Drawn after the prompt, so the close dialog sits above it in the Box's stacking
                // order.
                CloseDialogs.showCloseDialog(closeDialog = content)
            }

            else -> Box(
                modifier = e_2.s(Modifier.padding(horizontal = 16.dp), 0.0f, ContentMaxSize, 1)
            ) {
                // The text-and-button prompt receives content.
                PromptScreens.showTextAndButtonPrompt(content = content)
            }
        }
    }
}
