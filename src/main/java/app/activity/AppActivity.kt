package app.activity

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * Base of every activity: an AppCompatActivity drawn edge to edge, with the window colours following
 * the day/night theme.
 */
abstract class AppActivity : AppCompatActivity {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** Whether the content is laid out under the system bars. */
    open fun isEdgeToEdge(): Boolean = true

    /** Lets the content draw under the system bars and then applies the insets. */
    fun prepareWindow() {
        if (isEdgeToEdge()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        applyWindowInsets()
    }

    /** Subclasses pad their views by the system-bar insets here. */
    open fun applyWindowInsets() {
    }

    open fun isDarkTheme(): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** Window background, and light or dark system-bar icons to match the theme. */
    fun applyTheme(isDark: Boolean, windowBackgroundColor: Int) {
        window.setBackgroundDrawable(ColorDrawable(windowBackgroundColor))
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !isDark
        controller.isAppearanceLightNavigationBars = !isDark
    }
}
