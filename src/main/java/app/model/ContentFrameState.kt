package app.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The window frame of a full-bleed onboarding page (ContentFrame): [apply] makes the system bars
 * transparent with light icons, over the page's dark picture.
 */
class ContentFrameState(private val systemUiController: SystemUiController) {
    fun apply() {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = false)
    }
}

@Composable
fun rememberContentFrameState(): ContentFrameState {
    val systemUiController = rememberSystemUiController()
    return remember(systemUiController) { ContentFrameState(systemUiController) }
}
