package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** How a screen's frame looks: the page colour behind its content. */
interface ScreenStyle {
    @Composable
    fun pageColor(): Color
}

/** A screen's frame: fills the screen with the style's page colour and draws [content] on it. */
@Composable
fun ScreenContainer(style: ScreenStyle, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(style.pageColor())) { content() }
}
