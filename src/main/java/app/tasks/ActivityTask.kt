package app.tasks

import com.zenrolio.interval.timer.feature.main.MainActivity

/** Kind 3: a purchase completed, so the main screen's state is refreshed. */
class ActivityTask(
    private val activity: MainActivity,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        activity.refreshState()
    }
}
