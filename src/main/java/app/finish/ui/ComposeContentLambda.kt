/*
 * Draws one of several clickable elements, chosen by an integer kind, and wires the stored
 * callback in as its click or back action. Most kinds draw a clickable image. Some add semantics
 * built from numbered callback objects. Kind 3 draws a close button, and kinds 4 and 12 draw a
 * BackScaffold. Kind 4 wraps the callback in a FocusAwareAction, which is remembered so that it
 * lasts across recompositions.
 */
package app.finish.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import app.callbacks3.ActionDispatcher
import app.compat.LocalAppColors
import app.exercise3.PresetEditCallbacks
import com.zenrolio.interval.timer.R
import app.focus.FocusAwareAction
import app.screens.BackScaffold
import ui.preset.PresetScreenCallback
import app.ui5.ImageTextButtons
import com.zenrolio.interval.timer.commons.ui.compose.layout.statusBarInsets

/**
 * Because kind is a val, each instance always draws the same branch, and content is handed on
 * unchanged as the handler.
 */
class ComposeContentLambda(
    val content: () -> Unit,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Kinds 1 and 14 and the else branch (prompts) are left out: nothing builds them and their
        // composables exist nowhere in the app.
        when (kind) {
            // Kinds 0, 2, 5, 11 and 13 all take this plain form: the bg_tag_pro image, content as
            // onClick, and no extra modifier.
            0 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            2 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            // The integer literal, white tint, status-bar-inset padding, background colour and
            // string are passed positionally, so their order must match DraggableCloseButton's
            // parameters.
            3 -> ScreenUtils.DraggableCloseButton(
                2131231086,
                content,
                Color.White,
                Modifier.padding(16.dp).statusBarInsets(),
                // translucent theme colour behind the close icon
                LocalAppColors.current.buttonBackground.copy(alpha = 0.12f),
                "finish_close_button"
            )

            4 -> {
                // This reads the focus manager of the current composition, so the action gets the
                // manager of the screen it is shown on.
                val focusManager = LocalFocusManager.current

                BackScaffold(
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
                        // Because remember has no keys, this block is built once and kept while
                        // this branch stays composed. The cast fits it to the receiver lambda type
                        // that semantics expects, and it throws ClassCastException if the object
                        // is not a one-argument function.
                        ActionDispatcher(25) as SemanticsPropertyReceiver.() -> Unit
                    }),
                onClick = content
            )

            // Kind 7 differs from kind 6 only in the ic_tag_free_text image and the argument 26.
            7 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.ic_tag_free_text),
                modifier = Modifier.semantics(
                    properties = remember {
                        ActionDispatcher(26) as SemanticsPropertyReceiver.() -> Unit
                    }),
                onClick = content
            )

            8 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                modifier = Modifier.semantics(
                    properties = remember {
                        // This has the same remembered-cast pattern as kinds 6 and 7, but the
                        // semantics object comes from PresetEditCallbacks.
                        PresetEditCallbacks(6) as SemanticsPropertyReceiver.() -> Unit
                    }),
                onClick = content
            )

            9 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                modifier = Modifier.semantics(
                    properties = remember {
                        PresetScreenCallback(1) as SemanticsPropertyReceiver.() -> Unit
                    }),
                onClick = content
            )

            // Kind 10 pairs the free-text image with PresetScreenCallback(2), and kind 9 pairs
            // bg_tag_pro with PresetScreenCallback(1).
            10 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.ic_tag_free_text),
                modifier = Modifier.semantics(
                    properties = remember {
                        PresetScreenCallback(2) as SemanticsPropertyReceiver.() -> Unit
                    }),
                onClick = content
            )

            11 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )

            // Kind 12 hands content straight to BackScaffold, without the focus wrapper that kind
            // 4 adds.
            12 -> BackScaffold(
                onBackClick = content
            )

            13 -> ImageTextButtons.ClickableImage(
                painterResource(R.drawable.bg_tag_pro),
                onClick = content
            )
        }
    }
}
