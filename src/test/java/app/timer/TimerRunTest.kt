package app.timer

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.launchStarted
import app.AppDriver.settle
import app.AppDriver.started
import app.AppDriver.texts
import app.AppDriver.type
import app.bravetia.ObserveTimerUseCase
import app.di.ApplicationComponent
import app.timer.params.ObservePresetsUseCase
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import android.os.Vibrator
import org.robolectric.annotation.GraphicsMode
import workout.GetWorkoutsForDateUseCase

/**
 * The quick timer run: started from the Timer tab, the fullscreen run shows its prepare, work and rest
 * phases, pauses and resumes, goes to the next and previous phase with its cues (wake lock, spoken phase and countdown, vibration), keeps running when the quit dialog is cancelled, is
 * skipped to its end, and the finish screen saves the run's exercises as a preset and the workout (with them, its mood and
 * note) to Room and closes the run.
 * A second run is quit through the dialog. The timer's clocks (app.time2.TimeProvider, the timer actions of app.flow.transform) are instrumented so that they
 * read Robolectric's clock, which the test advances.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, instrumentedPackages = ["app.time2", "app.flow.transform"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimerRunTest {

    private fun later(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    /** The seconds left in the phase that shows (the big number after the phase title); settling runs the clock a little. */
    private fun phaseSecondsLeft(title: String): Int = texts().let { texts ->
        check(title in texts) { "no \"$title\": $texts" }
        texts[texts.indexOf(title) + 1].split(":").fold(0) { seconds, part -> seconds * 60 + part.toInt() }
    }

    /** The run's activity finishes with the completed flag that TimerResultContract reads. */
    private fun assertClosed(run: ActivityScenario<FullscreenActivity>, completed: Boolean) = run.onActivity {
        assertTrue(it.isFinishing)
        assertEquals(completed, shadowOf(it).resultIntent.getBooleanExtra("com.zenrolio.interval.timer.commons.ui.KEY_COMPLETED", !completed))
    }

    private fun component() = (AppDriver.app as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent

    /** What text-to-speech spoke last. */
    private fun spoken(): String? = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText }

    private fun shows(vararg expected: String) = texts().let { texts -> assertTrue(texts.toString(), expected.all { it in texts }) }

    @Test
    fun runsTheQuickTimerThroughItsPhasesToTheFinishScreenSavesTheWorkoutAndQuitsASecondRun() {
        // Android creates the manifest's providers at process start: App Startup's provider runs NotificationsInitializer.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrolio.interval.timer.androidx-startup")
        AppDriver.launchMain().use {
            started()
            click("Start  03:50")
            val exercises = runBlocking { (component().observeTimerUseCaseProvider.get() as ObserveTimerUseCase).timers().first()!!.exercises }
            launchStarted(FullscreenActivity::class.java).use { run ->
                println("Prepare: ${texts()}")
                shows("||")
                assertTrue(phaseSecondsLeft("") in 2..3)
                later(3)
                assertTrue(phaseSecondsLeft("Round 1/8") in 18..20)
                later(5)
                assertTrue(phaseSecondsLeft("Round 1/8") in 13..15)

                assertEquals(true, ShadowPowerManager.getLatestWakeLock()?.isHeld)
                click("||")
                assertEquals(false, ShadowPowerManager.getLatestWakeLock()?.isHeld)
                val paused = phaseSecondsLeft("Round 1/8")
                later(5)
                shows(">")
                assertEquals(paused, phaseSecondsLeft("Round 1/8"))
                click(">")
                later(2)
                shows("||")
                assertTrue(phaseSecondsLeft("Round 1/8") in paused - 4..paused - 2)

                click(">|")
                println("Rest: ${texts()}")
                // The cues: the run holds a wake lock, speaks the phase, vibrates at the phase change.
                assertEquals(true, ShadowPowerManager.getLatestWakeLock()?.isHeld)
                assertEquals("Rest", spoken())
                assertEquals(100L, shadowOf(AppDriver.app.getSystemService(Vibrator::class.java)).milliseconds)
                assertTrue(phaseSecondsLeft("Rest 1/7") in 9..10)
                click(">|")
                assertTrue(phaseSecondsLeft("Round 2/8") in 19..20)
                click("|<")
                assertTrue(phaseSecondsLeft("Rest 1/7") in 9..10)
                later(6)
                assertTrue(spoken(), spoken() in listOf("5", "4", "3", "2", "1"))

                run.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                settle()
                shows("Quit workout?")
                click("Cancel")
                assertTrue("Quit workout?" !in texts())

                repeat(30) { if ("How was your workout?" !in texts()) click(">|") }
                println("Finish screen: ${texts()}")
                shows("Well done!", "TOTAL WORK", "02:40", "TOTAL REST", "01:10")
                // The share icon shares the run: a chooser with the workout's link.
                click("Share")
                val chooser = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
                @Suppress("DEPRECATION") val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
                assertTrue(shared, shared.startsWith("Try my workout "))
                AppDriver.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "finish_preset_icon" }.config[SemanticsActions.OnClick].action!!()
                settle()
                type("After run")
                click("OK")
                assertEquals("Saved to My workouts", ShadowToast.getTextOfLatestToast())
                click("Great")
                type("Felt strong")
                click("Finish")
                assertClosed(run, completed = true)
            }

            val saved = runBlocking {
                (component().workoutsForDateProvider.get() as GetWorkoutsForDateUseCase).getWorkoutsForDate(LocalDate.now()).first()
            }
            println("Saved: $saved")
            assertEquals(1, saved.size)
            assertEquals("Felt strong", saved.single().note)
            assertEquals(WorkoutMood.ECSTATIC, saved.single().mood)
            assertEquals(exercises, saved.single().exercises)
            val presets = runBlocking { (component().presetsFlowProvider.get() as ObservePresetsUseCase).presets().first() }
            assertEquals(exercises, presets.single { it.name == "After run" }.exercises)

            click("Start  03:50")
            launchStarted(FullscreenActivity::class.java).use { run ->
                run.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                settle()
                shows("Quit workout?")
                click("Quit")
                assertClosed(run, completed = false)
            }
        }
    }
}
