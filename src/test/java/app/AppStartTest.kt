package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README: "Start"): the manifest's TimerApplication, then the launcher MainActivity, as Android starts
 * them. Prints the texts on screen, writes target/start.png, changes to the Workouts tab and opens the featured ABS
 * workout's preview (one run: TimerApplication.onCreate may run once a process).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsOnTheTimerTabChangesTabAndOpensAFeaturedWorkout() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                val decor = activity.window.decorView
                val texts = texts(decor)
                println("Texts on screen: $texts")
                val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                assertEquals(listOf("Timer", "Workouts", "History", "Settings"), texts.takeLast(4))
                assertTrue(texts.toString(), "Sets" in texts && "Start  03:50" in texts)

                click(decor, "Workouts")
                shadowOf(Looper.getMainLooper()).idle()
                val afterTabChange = texts(decor)
                println("Texts after the tab change: $afterTabChange")
                assertTrue(afterTabChange.toString(), "Sets" !in afterTabChange && "ABS" in afterTabChange)

                click(decor, "ABS")
                shadowOf(Looper.getMainLooper()).idle()
                val preview = texts(decor)
                println("Texts of the ABS preview: $preview")
                assertTrue(preview.toString(), "Start" in preview && activity.getString(R.string.featured_abs_description) in preview)
            }
        }
    }

    /** The texts that show: TextViews and Compose text nodes of visible views, in tree order. */
    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList() else
            (if (view is RootForTest) semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is android.widget.TextView) listOf(view.text.toString()) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { semanticsTexts(it) }

    /** Clicks the visible Compose node that shows [text] or whose ancestor is clickable. */
    private fun click(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is RootForTest && clickNode(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), text) }
    }

    private fun clickNode(node: SemanticsNode, text: String, clickable: SemanticsNode? = null): Boolean {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && target != null) {
            target.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
        return node.children.any { clickNode(it, text, target) }
    }
}
