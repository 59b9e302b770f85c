@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric draws no frames, so a Compose screen that changes inside its window is measured again only when asked:
 * lets the animations run their course (the main looper's clock moves on frame by frame) and lays the activity's
 * Compose roots out as a drawn frame would (lazy lists compose their visible items then).
 */
fun ActivityScenario<*>.framesPass() {
    repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    onActivity { activity ->
        fun layout(view: View) {
            if (view is RootForTest) view.measureAndLayoutForTest()
            else if (view is ViewGroup) (0 until view.childCount).forEach { layout(view.getChildAt(it)) }
        }
        layout(activity.window.decorView)
    }
    repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}
