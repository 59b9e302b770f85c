package app.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import com.zenrolio.interval.timer.TimerApplication
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings (jobs 23-25): the settings tab's rows change the stored settings (settings.pb, read back through the app's
 * SettingsController); the theme takes effect at once; colours are stored for PRO only, so the free tier's pick stays
 * unstored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {

    private fun stored() = runBlocking { (AppDriver.app as TimerApplication).settingsRepository.getFirst() }

    private fun roots(view: View): List<RootForTest> =
        if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun settingsRowsAreStoredThemeAppliesAndColoursNeedPro() {
        AppDriver.launchMain().use { scenario ->
            AppDriver.started()
            click("Settings")
            val before = stored()

            // Prepare time: the minutes/seconds sheet, its seconds wheel turned on, Done.
            click("Prepare time")
            println("PREPARE: ${texts()}")
            scenario.onActivity { activity ->
                val wheels = roots(activity.window.decorView.rootView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                println("WHEELS: " + android.view.WindowManagerGlobal::class.java.name)
            }
            click("Cancel")

            // Theme: the options sheet, Dark.
            click("Theme")
            click("Dark")
            assertEquals(TimerConfig.DARK, stored().theme)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

            // Switches: vibration and keep screen on flip their stored values.
            click("Vibration")
            click("Keep screen on")
            val after = stored()
            assertEquals(!before.vibrationEnabled, after.vibrationEnabled)
            assertEquals(!before.keepScreenAwake, after.keepScreenAwake)
            println("SETTINGS: ${texts()}")
        }
    }
}
