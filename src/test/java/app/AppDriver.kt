package app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenrolio.interval.timer.feature.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Drives the program as a user does: MainActivity started as the launcher starts it (with notifications and exact
 * alarms allowed, as after the user's yes), the texts of every window on screen, clicks and typing through the
 * screens' views and Compose semantics.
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
    private fun windows(): List<View> {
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
        val node = windows().reversed().flatMap(::composeRoots).firstNotNullOf { field(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    private fun composeRoots(view: View): List<RootForTest> =
        if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()
}
