package app.settings

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import app.framesPass
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings: the settings tab's rows change the stored settings (settings.pb, read back through the app's
 * SettingsController): prepare time, vibration, keep screen on, theme (taking effect at once), audio output, sound,
 * alert type; a run then counts the stored prepare time, keeps the screen on as stored and, in sound mode, plays the
 * last seconds' beep and each phase's sound from the bundled files. Each sound's screen is its own; a picked
 * sound file is kept as a custom sound, shows in the list and previews. Colours and sound effects are stored for PRO
 * only: the free tier's picks stay unstored, and leaving the sound screen offers the save dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, instrumentedPackages = ["app.time2", "app.flow.transform"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {

    private fun stored() = runBlocking { (AppDriver.app as TimerApplication).settingsRepository.getFirst() }

    private fun clickLast(text: String) {
        val node = AppDriver.nodes()
            .last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.nodes(n).any { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun scrollSounds(by: Float) {
        AppDriver.nodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
        AppDriver.drawn()
    }

    private fun later(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    /** The media players made, each with its data source: a bundled sound by its file's name (its place in the apk), a picked one by its uri. */
    private val players = mutableListOf<ShadowMediaPlayer>()

    private fun playing(name: String) = players.any { it.dataSource == DataSource.toDataSource(name) && it.state == ShadowMediaPlayer.State.STARTED }

    private fun listenToThePlayers() {
        val assets = AppDriver.app.assets
        val names = assets.list("sounds")!!.associateBy { name -> assets.openFd("sounds/$name").use { it.startOffset } }
        DataSource.setFileDescriptorTransform { _, offset -> names.getValue(offset) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }    // each sound a minute long
    }

    @Test
    fun settingsAreStoredChangeTheRunThemeAppliesColoursAndSoundsNeedPro() {
        listenToThePlayers()
        // Android creates the manifest's providers at process start: App Startup's provider starts the run's cues.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrolio.interval.timer.androidx-startup")
        AppDriver.launchMain().use { scenario ->
            AppDriver.started()
            click("Settings")
            val before = stored()

            // Colours: the child screen's work colour picked on the free tier is not stored.
            click("Colors")
            AppDriver.drawn()
            assertTrue(texts().toString(), "WORK COLOR" in texts() && "REST COLOR" in texts())
            val swatches = AppDriver.nodes()
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            swatches[1].config[SemanticsActions.OnClick].action!!.invoke()    // the second work colour
            AppDriver.drawn()
            assertEquals(before.colors, stored().colors)                           // stored for PRO only
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle()
            // Prepare time: the minutes/seconds sheet, its seconds wheel turned on, Done.
            click("Prepare time")
            val wheels = AppDriver.pickers()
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

            click("Keep screen on")            // switched back on, for the run below
            assertTrue(stored().keepScreenAwake)

            // Sounds: the audio output sheet, the sound switch, the alert type; a work sound picked on the free tier.
            click("Sound")
            AppDriver.drawn()
            click("Audio output")
            click("Alarm")
            AppDriver.drawn()
            click("Sound")
            AppDriver.drawn()
            assertEquals(StreamType.ALARM, stored().audioStream)
            assertEquals(!before.soundEnabled, stored().soundEnabled)
            click("Sound")                         // and on again, for the run below
            assertTrue(stored().soundEnabled)
            click("Sound effects")                 // the alert type: sound effects, whose three sounds then show
            AppDriver.drawn()
            assertEquals(AlertType.SOUND, stored().alertType)
            clickLast("Finish")                    // each sound's screen has its own view model (its type, title, selection)
            AppDriver.drawn()
            assertTrue(texts().toString(), "Finish sound" in texts())
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            scenario.framesPass()
            clickLast("Work interval")             // the work sound's screen
            AppDriver.drawn()
            AppDriver.started()
            assertTrue(texts().toString(), "Work sound" in texts() && "Bonk" in texts())
            // A custom sound: Add sound opens the document picker (one is installed); the picked file is kept.
            val picker = ComponentName("com.android.documentsui", "Picker")
            shadowOf(AppDriver.app.packageManager).apply {
                addActivityIfNotPresent(picker)
                addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_OPEN_DOCUMENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("audio/*") })
            }
            scrollSounds(2000f)    // the list scrolled down to it
            click("Add sound")
            scenario.onActivity {
                val asked = generateSequence { shadowOf(it).nextStartedActivityForResult }.first { r -> r.intent.action == Intent.ACTION_OPEN_DOCUMENT }
                assertEquals("audio/*", asked.intent.type)
                shadowOf(it).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/Music/whistle.mp3")))
            }
            AppDriver.drawn()
            assertEquals("whistle.mp3", stored().ringtones.last().name)
            scrollSounds(2000f)                    // the list grew by it
            click("whistle.mp3")                   // the picked file shows in the list; chosen, its preview plays it
            AppDriver.drawn()
            assertTrue(playing("file:///sdcard/Music/whistle.mp3"))
            scrollSounds(-2000f)
            click("Bonk")
            AppDriver.drawn()
            assertTrue(playing("bonk.mp3"))
            click("Bonk")                          // tapped again while it plays, it stops
            AppDriver.drawn()
            assertFalse(playing("bonk.mp3"))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle()
            // Leaving the screen asks to save: the free tier gets the save dialog (its paywall), the sound stays unstored.
            assertTrue(InteractionDialog::class.java.name in AppDriver.started())
            assertEquals(before.sounds.workSound, stored().sounds.workSound)

            // The run follows the settings: a 10 s prepare, the screen kept on; in sound mode the last seconds beep and
            // each phase starts with its sound, each from its file.
            click("Timer")
            click("Start  03:50")
            AppDriver.launchStarted(FullscreenActivity::class.java).use { run ->
                assertTrue(texts().toString(), texts().any { it == "00:10" || it == "00:09" })
                run.onActivity { assertTrue(it.window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0) }
                later(5)                           // the prepare's last seconds
                assertTrue(playing("progress_last_second.wav"))
                later(6)
                assertTrue(playing("progress_work.ogg"))
                click(">|")
                assertTrue(playing("progress_rest.ogg"))
                repeat(30) { if ("Round 8/8" !in texts()) click(">|") }
                later(21)                          // the last work phase runs out: the finish
                assertTrue(playing("progress_finish.ogg"))
            }
        }
    }
}
