package app.finish.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui5.ImageTextButtons

/** The finish screens' close button that ComposeContentLambda draws (kind 3). */
object ScreenUtils {

    /** The round icon button [iconRes], tinted [tint] on [background], found by tests as [testTag]; a tap calls [onClick]. */
    @Composable
    fun DraggableCloseButton(iconRes: Int, onClick: () -> Unit, tint: Color, modifier: Modifier, background: Color, testTag: String) {
        ImageTextButtons.ClickableImage(painterResource(iconRes), modifier.testTag(testTag), tint, background, onClick = onClick)
    }
}
