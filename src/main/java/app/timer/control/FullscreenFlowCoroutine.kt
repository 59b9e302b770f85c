package app.timer.control

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.activity.compose.setContent
import app.compat.WorkoutTheme
import app.finish.WorkoutFinishScreen
import com.zenrolio.interval.timer.TimerApplication
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The two jobs FullscreenActivity starts in its lifecycleScope: kind 1 shows the running workout
 * (and then its finish screen) and keeps the screen on as the settings say; kind 2 waits for the run to end and finishes the activity with
 * the completed flag in the result intent (TimerResultContract reads it).
 */
class FullscreenFlowCoroutine(
    private val activity: FullscreenActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                activity.setContent { WorkoutTheme { WorkoutFinishScreen() } }
                // The "Keep screen on" setting (Settings2.keepScreenAwake) holds the screen on while the run shows.
                (activity.application as TimerApplication).settingsRepository.flow.collect {
                    if (it.keepScreenAwake) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            else -> timerControllerEvents.collect { event ->
                val intent = Intent()
                intent.putExtra("com.zenrolio.interval.timer.commons.ui.KEY_COMPLETED", event.completed)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
