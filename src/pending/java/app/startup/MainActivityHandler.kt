package app.startup

import androidx.lifecycle.LifecycleOwner as A_2
import app.analytics2.Destination
import com.zenrolio.interval.timer.feature.main.MainActivity

class MainActivityHandler(
    private val activity: MainActivity,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * type 0 handles a deep link, 1 a pro upgrade, and anything else navigation. p1 must match the
     * expected type or the cast throws.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> init(p1 as A_2)
            1 -> presentUpgradePro(p1 as Boolean)
            else -> handleNavigation(p1 as Destination)
        }
    }

    /**
     * owner is unused. The link is read from the activity's current intent.
     */
    private fun init(owner: A_2) {
        activity.handleDeepLink(activity.intent)
    }

    private fun presentUpgradePro(isPro: Boolean) {
        if (isPro) {
            activity.controller.onEnabled()
        }
    }


    private fun handleNavigation(destination: Destination) {
        activity.mainViewModel.onDestinationSelected(destination)
    }
}
