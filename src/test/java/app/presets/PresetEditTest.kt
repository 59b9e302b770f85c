package app.presets

import android.os.Looper
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import app.AppDriver.type
import app.data.room.SyncSource
import app.di.ApplicationComponent
import app.preset.PresetRepositoryContract
import com.zenrolio.interval.timer.TimerApplication
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 11-15: from the Workouts tab a preset is created in the editor (an exercise added, edited: name, sets, work,
 * rest; a second one added and deleted; the discard dialog on back), saved, renamed (the name check of 100
 * characters) and deleted; each step read back through the app's preset DAO and repository.
 * A tall screen, so that the list's New workout button shows without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PresetEditTest {
    @Test
    fun createsEditsSavesRenamesAndDeletesAPreset() {
        val component = (AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent
        val dao = component.presetDaoProvider.get() as SyncSource
        val repository = component.presetRepositoryProvider.get() as PresetRepositoryContract
        fun stored() = runBlocking { dao.observePresets().first() }
        AppDriver.launchMain().use { scenario ->
            click("Workouts")
            assertTrue(texts().toString(), "Unlock every workout and feature" in texts())   // the PRO banner's offer
            click("New workout")
            click("Add exercise")
            assertTrue(texts().toString(), "Create exercise" in texts())
            type("Squat jumps")
            click("+")
            click("Save")
            until("Squat jumps")
            assertTrue(texts().toString(), "00:30  ·  00:10  ·  Sets: 2" in texts())

            click("Squat jumps")
            type("Jump squats")
            AppDriver.click("+", 1)
            AppDriver.click("+", 2)
            click("Save")
            until("Jump squats")
            assertTrue(texts().toString(), "00:31  ·  00:11  ·  Sets: 2" in texts() && "Squat jumps" !in texts())

            click("Add exercise")
            type("Plank")
            click("Save")
            until("Plank")
            AppDriver.click("Exercise options", 1)
            click("Delete")
            later()
            assertFalse(texts().toString(), "Plank" in texts())

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle()
            assertTrue(texts().toString(), "Discard changes?" in texts())
            click("Cancel")
            assertFalse(texts().toString(), "Discard changes?" in texts())
            assertTrue("nothing is stored before SAVE", stored().isEmpty())

            click("SAVE")
            until("My workouts")
            val saved = stored().single()
            assertEquals(listOf(Triple("Jump squats", 2, 31_000L to 11_000L)),
                saved.exercises.map { Triple(it.name, it.sets, it.workDuration to it.restDuration) })

            AppDriver.click("preset_menu_button_1", 0)
            click("Rename")
            later()
            type("x".repeat(101))
            assertTrue(texts().toString(), "The name is too long" in texts())
            type("Leg day")
            click("OK")
            until("Leg day")
            assertFalse("the dialog closes", "OK" in texts())
            assertEquals("Leg day", runBlocking { repository.getPreset(saved.entity.id) }?.name)

            AppDriver.click("preset_menu_button_1", 0)
            click("Delete")
            later()
            assertTrue(texts().toString(), "Delete Leg day?" in texts())
            click("Delete")
            settle()
            assertTrue(stored().isEmpty())
            assertFalse(texts().toString(), "Leg day" in texts())
        }
    }

    /** Settles until [text] shows (the work that other threads do may take a while on a busy machine). */
    private fun until(text: String) {
        repeat(20) { if (text in texts()) return; settle() }
    }

    /** Lets the main looper's clock run on (the option sheets answer after their collapse delay). */
    private fun later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }
}
