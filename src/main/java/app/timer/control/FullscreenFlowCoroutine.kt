package app.timer.control

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import app.compat.WorkoutTheme
import app.finish.WorkoutFinishScreen
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The two jobs FullscreenActivity starts in its lifecycleScope: kind 1 shows the running workout
 * (and then its finish screen); kind 2 waits for the run to end and finishes the activity with
 * the completed flag in the result intent (TimerResultContract reads it).
 */
class FullscreenFlowCoroutine(
    private val activity: FullscreenActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> activity.setContent { WorkoutTheme { WorkoutFinishScreen() } }
            else -> timerControllerEvents.collect { event ->
                val intent = Intent()
                intent.putExtra("com.zenrolio.interval.timer.commons.ui.KEY_COMPLETED", event.completed)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
