package app.presets

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.AppDriver

/** Clicks on the resumed activity's Compose nodes that AppDriver.click can't single out (the same text more than once, test tags). */
object UiNodes {
    /** Clicks the [n]th (from 0) node that shows [text], has it as its description or as its test tag. */
    fun click(text: String, n: Int) {
        fun roots(view: View): List<RootForTest> =
            if (view is RootForTest) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
        fun matches(node: SemanticsNode, clickable: SemanticsNode?): List<SemanticsNode> {
            val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            val shows = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
                node.config.getOrNull(SemanticsProperties.TestTag) == text
            return (if (shows && target != null) listOf(target) else emptyList()) + node.children.flatMap { matches(it, target) }
        }
        val decor = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first().window.decorView
        val nodes = roots(decor).flatMap { matches(it.semanticsOwner.unmergedRootSemanticsNode, null) }
        check(nodes.size > n) { "no node $n shows \"$text\": ${AppDriver.texts()}" }
        nodes[n].config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle()
    }
}
