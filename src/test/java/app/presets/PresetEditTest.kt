package app.presets

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import app.AppDriver.type
import app.framesPass
import app.data.room.SyncSource
import app.bravetia.ObserveTimerUseCase
import app.di.ApplicationComponent
import app.preset.PresetRepositoryContract
import app.timer.params.CreatePresetUseCase
import app.timer.params.TimerParams
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import java.net.URLDecoder
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
 * From the Workouts tab a preset is created in the editor (an exercise added, edited: name, sets, work,
 * rest; a second one added and deleted; the discard dialog on back), saved, renamed (the name check of 100
 * characters) and deleted; each step read back through the app's preset DAO and repository. A shared preset's exercises
 * reordered in the editor are stored, shared, previewed and run in their new order.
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
            assertTrue(texts().toString(), "The name is too long" in texts() && "x".repeat(101) in texts())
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

            // A shared preset (Sprint, then Squat) reordered in the editor: stored, shared, previewed and run in its new order.
            val exercises = listOf(DomainExercise.Default.copy(orderIndex = 0, name = "Sprint"), DomainExercise.Default.copy(orderIndex = 1, name = "Squat"))
            runBlocking { (component.createPresetUseCaseProvider.get() as CreatePresetUseCase).applyPresetAndGetDuration(TimerParams(DomainPreset.Stub.copy(name = "Run", imported = true, exercises = exercises), appBarHint = false, tabBadgeHint = false)) }
            repeat(20) { if ("Run" !in texts()) { settle(); scenario.framesPass() } }
            AppDriver.click("preset_menu_button_1", 0)
            click("Edit")
            later()
            moveUp("Squat")
            click("SAVE")
            until("My workouts")
            assertEquals(listOf("Squat", "Sprint"), stored().single().getSortedExercises().map { it.name })
            AppDriver.click("preset_menu_button_1", 0)
            click("Share")
            later()
            val chooser = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
            @Suppress("DEPRECATION") val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            val shared = JSONObject(URLDecoder.decode(text.substringAfter("data="), "UTF-8")).getJSONArray("ex")
            assertEquals(listOf("Squat", "Sprint"), (0 until shared.length()).map { shared.getJSONObject(it) }.sortedBy { it.getInt("o") }.map { it.getString("exN") })
            AppDriver.click("preset_list_item_1", 0)
            val preview = texts()
            assertTrue(preview.toString(), preview.indexOf("SQUAT") in 0 until preview.indexOf("SPRINT"))
            click("Start")
            later()
            assertEquals("Squat", runBlocking { (component.observeTimerUseCaseProvider.get() as ObserveTimerUseCase).timers().first() }?.exercises?.first()?.name)
        }
    }

    /** Settles until [text] shows (the work that other threads do may take a while on a busy machine). */
    private fun until(text: String) {
        repeat(20) { if (text in texts()) return; settle() }
    }

    /** Taps the up arrow of the editor's exercise row that shows [name]. */
    private fun moveUp(name: String) {
        val row = AppDriver.nodes().last { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == name } == true } }
        row.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Lets the main looper's clock run on (the option sheets answer after their collapse delay). */
    private fun later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }
}
