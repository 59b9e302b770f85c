package app.presets

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppDriver
import app.AppDriver.click
import app.AppDriver.settle
import app.AppDriver.texts
import app.AppDriver.type
import app.data.room.SyncSource
import app.di.ApplicationComponent
import app.preset.PresetRepositoryContract
import com.zenrolio.interval.timer.TimerApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class, qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PresetEditTest {
    @Test
    fun createsEditsRenamesAndDeletesAPreset() {
        val component = (AppDriver.app as TimerApplication).generatedComponent() as ApplicationComponent
        val dao = component.presetDaoProvider.get() as SyncSource
        val repository = component.presetRepositoryProvider.get() as PresetRepositoryContract
        AppDriver.launchMain().use { scenario ->
            click("Workouts")
            click("New workout")
            click("Add exercise")
            type("Squat jumps")
            click("+")
            click("Save")
            println("EDIT2: ${texts()}")
            click("Squat jumps")
            type("Jump squats")
            clickNth("+", 1)
            clickNth("+", 2)
            clickNth("+", 2)
            println("EXERCISE3: ${texts()}")
            click("Save")
            println("EDIT3: ${texts()}")
            click("Add exercise")
            type("Plank")
            click("Save")
            println("EDIT4: ${texts()}")
            clickNth("Exercise options", 1)
            println("OPTIONS: ${texts()}")
            click("Delete")
            later()
            println("EDIT5: ${texts()}")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle()
            println("DISCARD: ${texts()}")
        }
    }

    /** Lets the main looper's clock run on (the option sheets answer after their collapse delay). */
    private fun later() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        settle()
    }

    /** Clicks the [n]th (from 0) Compose node of the activity that shows [text] or has it as its description. */
    private fun clickNth(text: String, n: Int) {
        fun roots(view: View): List<RootForTest> =
            if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
        fun matches(node: SemanticsNode, clickable: SemanticsNode?): List<SemanticsNode> {
            val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            val shows = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
            return (if (shows && target != null) listOf(target) else emptyList()) + node.children.flatMap { matches(it, target) }
        }
        val decor = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).first().window.decorView
        val node = roots(decor).flatMap { matches(it.semanticsOwner.unmergedRootSemanticsNode, null) }[n]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
