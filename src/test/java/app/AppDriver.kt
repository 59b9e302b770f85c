package app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.zenrolio.interval.timer.feature.main.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Drives the program as a user does: MainActivity started as the launcher starts it (with notifications and exact
 * alarms allowed, as after the user's yes), the texts of every window on screen, clicks and typing through the
 * screens' views and Compose semantics, the windows drawn or laid out as a frame would.
 */
object AppDriver {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun launchMain(): ActivityScenario<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        return ActivityScenario.launch(MainActivity::class.java).also { settle() }
    }

    /** Runs the main looper while the work that the screens hand to other threads (Room, DataStore) lands. */
    fun settle() = repeat(12) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }

    /** The activities started since the last call, by class name. */
    fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** Launches, with its intent, the activity of [type] that the program started. */
    fun <T : Activity> launchStarted(type: Class<T>): ActivityScenario<T> {
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == type.name }
        return ActivityScenario.launch<T>(intent).also { settle() }
    }

    /** The windows on screen (activities and dialogs), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it.isShown }
    }

    /** The texts that show: TextViews and Compose text nodes of the visible windows, in tree order. */
    fun texts(): List<String> = windows().flatMap { texts(it) }

    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList() else
            (if (view is RootForTest) semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is android.widget.TextView) listOf(view.text.toString()) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { semanticsTexts(it) }

    /** Clicks the newest window's element that shows [text] (or its clickable ancestor); then settles. */
    fun click(text: String) {
        check(windows().reversed().any { click(it, text) }) { "nothing shows \"$text\": ${texts()}" }
        settle()
    }

    private fun click(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is android.widget.TextView && view.text.toString() == text && view.isClickable) return view.performClick()
        if (view is RootForTest && clickNode(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), text) } ||
            view.isClickable && view is ViewGroup && texts(view).contains(text) && view.performClick()
    }

    private fun clickNode(node: SemanticsNode, text: String, clickable: SemanticsNode? = null): Boolean {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        val shows = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        if (shows && target != null) {
            target.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
        return node.children.any { clickNode(it, text, target) }
    }

    /** Types [value] into the newest window's first text field; then settles. */
    fun type(value: String) {
        fun field(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull { field(it) }
        val node = windows().reversed().flatMap(::roots).firstNotNullOf { field(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** The Compose roots in [view]. */
    fun roots(view: View): List<RootForTest> =
        if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    /** The semantics nodes of the Compose roots on screen, in tree order. */
    fun nodes(): List<SemanticsNode> = windows().flatMap(::roots).filter { (it as View).isShown }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The number wheels on screen (the pickers' sheets). */
    fun pickers(): List<NumberPicker> = windows().flatMap(::pickers)

    private fun pickers(view: View): List<NumberPicker> =
        if (view is NumberPicker) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { pickers(view.getChildAt(it)) } else emptyList()

    /** Draws every window, as the screen's next frame does: Compose measures what changed when it draws. */
    fun drawn() {
        windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
        settle()
    }

    /** Clicks the [n]th (from 0) node of the resumed activity that shows [text], has it as its description or test tag. */
    fun click(text: String, n: Int) {
        fun matches(node: SemanticsNode, clickable: SemanticsNode?): List<SemanticsNode> {
            val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            val shows = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
                node.config.getOrNull(SemanticsProperties.TestTag) == text
            return (if (shows && target != null) listOf(target) else emptyList()) + node.children.flatMap { matches(it, target) }
        }
        val decor = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first().window.decorView
        fun find() = roots(decor).flatMap { matches(it.semanticsOwner.unmergedRootSemanticsNode, null) }
        var nodes = find()
        repeat(20) { if (nodes.size <= n) { settle(); nodes = find() } }
        check(nodes.size > n) { "no node $n shows \"$text\": ${texts()}" }
        nodes[n].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}

/**
 * Robolectric draws no frames, so a Compose screen that changes inside its window is measured again only when asked:
 * lets the animations run their course (the main looper's clock moves on frame by frame) and lays the activity's
 * Compose roots out as a drawn frame would (lazy lists compose their visible items then).
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
fun ActivityScenario<*>.framesPass() {
    repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    onActivity { activity -> AppDriver.roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() } }
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}
