package app.systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Light or dark icons of the window's status and navigation bars. */
class SystemBarsController(val insetsController: WindowInsetsControllerCompat?) {
    fun isLightNavigationBars(): Boolean = insetsController?.isAppearanceLightNavigationBars == true

    fun setLightStatusBars(light: Boolean) {
        insetsController?.isAppearanceLightStatusBars = light
    }

    fun setLightNavigationBars(light: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = light
    }
}

/** The bars controller of the window this composition is shown in (no controller outside an activity). */
@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val view = LocalView.current
    return remember(view) {
        val window = view.context.findActivity()?.window
        SystemBarsController(window?.let { WindowCompat.getInsetsController(it, view) })
    }
}

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
