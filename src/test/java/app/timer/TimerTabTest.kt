package app.timer

import android.widget.NumberPicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import app.di.ApplicationComponent
import app.timer.params.ObservePresetsUseCase
import com.zenrolio.interval.timer.TimerApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The quick timer tab: sets +/-, the sets, work and rest pickers, skip last rest; the start button's total
 * follows; "Save new preset" stores a preset (read back through the app's presets flow over PresetRepository).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimerTabTest {

    /** Clicks the [n]th shown element (in tree order) that shows [text], through its clickable ancestor. */
    private fun clickNth(text: String, n: Int) {
        val clickables = AppDriver.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val target = clickables.filter { c -> AppDriver.nodes(c).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
            .filter { c -> c.children.all { ch -> AppDriver.nodes(ch).none { it.config.getOrNull(SemanticsActions.OnClick) != null && it != ch } } }[n]
        target.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Turns the newest sheet's [index]th wheel to the entry showing [label], as a fling ends; then Done. */
    private fun pick(index: Int, label: String) {
        val wheel = AppDriver.pickers()[index]
        val value = wheel.minValue + wheel.displayedValues.indexOf(label)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(wheel, value, true)
        settle()
        click("Done")
    }

    @Test
    fun setsPickersSkipLastRestAndSaveAsPreset() {
        AppDriver.launchMain().use {
            AppDriver.started()
            assertTrue(texts().toString(), "8" in texts() && "Start  03:50" in texts())
            clickNth("+", 1)                       // sets 9: 9 x 20 s + 8 x 10 s
            assertTrue(texts().toString(), "9" in texts() && "Start  04:20" in texts())
            clickNth("-", 0); clickNth("-", 0)     // sets 7
            assertTrue(texts().toString(), "7" in texts() && "Start  03:20" in texts())
            click("7")                             // the sets picker
            pick(0, "12")                          // 12 x 20 s + 11 x 10 s
            assertTrue(texts().toString(), "12" in texts() && "Start  05:50" in texts())
            click("00:20")                         // the work picker
            assertTrue(texts().toString(), texts().windowed(2).any { it == listOf("min", "sec") })   // its wheels' captions
            pick(1, "30")                          // 12 x 30 s + 11 x 10 s
            assertTrue(texts().toString(), "00:30" in texts() && "Start  07:50" in texts())
            click("00:10")                         // the rest picker
            pick(1, "15")                          // 12 x 30 s + 11 x 15 s
            assertTrue(texts().toString(), "00:15" in texts() && "Start  08:45" in texts())
            AppDriver.nodes()
                .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            settle()                               // skip last rest off: 12 x 30 s + 12 x 15 s
            assertTrue(texts().toString(), "Start  09:00" in texts())

            click("Save new preset")               // the name dialog
            AppDriver.type("Quick twelve")
            click("OK")
        }
        val component = (AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent
        val presets = runBlocking { (component.presetsFlowProvider.get() as ObservePresetsUseCase).presets().first() }
        val saved = presets.single { it.name == "Quick twelve" }.exercises.single()
        assertEquals(listOf(12, 30, 15, 15), listOf(saved.sets, saved.workDuration.inWholeSeconds.toInt(), saved.restDuration.inWholeSeconds.toInt(), saved.lastRestDuration.inWholeSeconds.toInt()))
    }
}
