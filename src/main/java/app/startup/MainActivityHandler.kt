package app.startup

import androidx.lifecycle.LifecycleOwner
import app.analytics2.logEvent
import com.zenrolio.interval.timer.feature.main.MainActivity

class MainActivityHandler(
    private val activity: MainActivity,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * type 0 handles a deep link, 1 a pro upgrade, and anything else navigation. p1 must match the
     * the notification permission answer. p1 must match the
     * expected type or the cast throws.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> init(p1 as LifecycleOwner)
            1 -> presentUpgradePro(p1 as Boolean)
            else -> handleNavigation(p1 as Boolean)
        }
    }

    /**
     * owner is unused. The link is read from the activity's current intent.
     */
    private fun init(owner: LifecycleOwner) {
        activity.handleDeepLink(activity.intent)
    }

    private fun presentUpgradePro(isPro: Boolean) {
        // Back from the notification settings with notifications on: startup routing goes on.
        if (isPro) {
            activity.mainViewModel.continueStartup()
        }
    }


    // The answer to the notification permission request is logged.
    private fun handleNavigation(granted: Boolean) {
        activity.mainViewModel.analytics.logEvent(
            if (granted) "NotificationPermissionGranted" else "NotificationPermissionDenied"
        )
    }
}
