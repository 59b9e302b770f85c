package app.settings

import android.os.Vibrator
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
 * SettingsController): prepare time, vibration, keep screen on, theme (taking effect at once), audio output, sound,
 * alert type; a run then counts the stored prepare time, keeps the screen on and vibrates as stored. Colours and sound effects are stored for PRO only: the free tier's picks stay unstored, and leaving the
 * sound screen offers the save dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {

    private fun stored() = runBlocking { (AppDriver.app as TimerApplication).settingsRepository.getFirst() }

    private fun roots(view: View): List<RootForTest> =
        if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The windows on screen (activities and the sheets' dialogs). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it.isShown }
    }

    private fun pickers(view: View): List<NumberPicker> =
        if (view is NumberPicker) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { pickers(view.getChildAt(it)) } else emptyList()

    /** Draws every window, as the screen's next frame does: Compose measures what changed when it draws. */
    private fun drawn() {
        windows().forEach { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))) }
        settle()
    }

    private fun clickLast(text: String) {
        val node = windows().flatMap { roots(it) }.filter { (it as View).isShown }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun settingsAreStoredChangeTheRunThemeAppliesColoursAndSoundsNeedPro() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrolio.interval.timer.androidx-startup")
        AppDriver.launchMain().use { scenario ->
            AppDriver.started()
            click("Settings")
            val before = stored()

            // Colours: the child screen's work colour picked on the free tier is not stored.
            click("Colors")
            drawn()
            assertTrue(texts().toString(), "WORK COLOR" in texts() && "REST COLOR" in texts())
            val swatches = windows().flatMap { roots(it) }.filter { (it as View).isShown }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            swatches[1].config[SemanticsActions.OnClick].action!!.invoke()    // the second work colour
            drawn()
            assertEquals(before.colors, stored().colors)                           // stored for PRO only
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle()
            // Prepare time: the minutes/seconds sheet, its seconds wheel turned on, Done.
            click("Prepare time")
            val wheels = windows().flatMap { pickers(it) }
            // The seconds wheel turned to 10, as a fling ends (the wheel tells its listener).
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(wheels.last(), 10, true)
            settle()
            click("Done")
            assertEquals(10.seconds, stored().prepareDuration)
            assertTrue(texts().toString(), "10 sec" in texts())

            // Switches: vibration and keep screen on flip their stored values.
            click("Vibration")
            click("Keep screen on")
            val after = stored()
            assertEquals(!before.vibrationEnabled, after.vibrationEnabled)
            assertEquals(!before.keepScreenAwake, after.keepScreenAwake)

            // Theme: the options sheet, Dark; it takes effect at once (the activity is made again in the night mode).
            click("Theme")
            click("Dark")
            assertEquals(TimerConfig.DARK, stored().theme)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

            // The run follows them: a 10 s prepare, the screen kept on (switched back on), a phase change vibrates or not.
            click("Keep screen on")
            assertTrue(stored().keepScreenAwake)
            click("Timer")
            click("Start  03:50")
            AppDriver.launchStarted(FullscreenActivity::class.java).use { run ->
                assertTrue(texts().toString(), texts().any { it == "00:10" || it == "00:09" })
                run.onActivity { assertTrue(it.window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0) }
                click(">|")
                click(">|")
                assertEquals(if (after.vibrationEnabled) 100L else 0L, shadowOf(AppDriver.app.getSystemService(Vibrator::class.java)).milliseconds)
                run.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                settle()
                click("Quit")
            }
            click("Settings")

            // Sounds: the audio output sheet, the sound switch, the alert type; a work sound picked on the free tier.
            click("Sound")
            drawn()
            click("Audio output")
            click("Alarm")
            drawn()
            click("Sound")
            drawn()
            assertEquals(StreamType.ALARM, stored().audioStream)
            assertEquals(!before.soundEnabled, stored().soundEnabled)
            click("Sound effects")                 // the alert type: sound effects, whose three sounds then show
            drawn()
            assertEquals(AlertType.SOUND, stored().alertType)
            clickLast("Work interval")             // the work sound's screen
            drawn()
            AppDriver.started()
            assertTrue(texts().toString(), "Work sound" in texts() && "Bonk" in texts())
            click("Bonk")
            drawn()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle()
            // Leaving the screen asks to save: the free tier gets the save dialog (its paywall), the sound stays unstored.
            assertTrue(InteractionDialog::class.java.name in AppDriver.started())
            assertEquals(before.sounds.workSound, stored().sounds.workSound)
        }
    }
}
