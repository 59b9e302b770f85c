package app.effects

import android.os.Build
import androidx.compose.runtime.Composable
import app.compat.LocalAppColors
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Status and navigation bar icons follow the theme: dark icons on a light theme. Dark
 * navigation-bar icons need API 26, below it only the status bar follows.
 */
@Composable
fun SystemBarsEffect() {
    val isLight = LocalAppColors.current.isLight
    val systemUiController = rememberSystemUiController()
    systemUiController.statusBarDarkContentEnabled = isLight
    systemUiController.navigationBarDarkContentEnabled = isLight && Build.VERSION.SDK_INT >= 26
}
