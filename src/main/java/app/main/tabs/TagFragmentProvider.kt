/*
 * Supplies the tab fragment registered under a fixed tag in the controller's fragment manager: 0,
 * 1 and 2 pick three tags, and any other index falls through to SETTINGS.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import com.zenrolio.interval.timer.feature.main.fragment.BottomNavigationController

class TagFragmentProvider(
    private val mainFragment: BottomNavigationController,
    private val tagIndex: Int,
) : () -> Fragment {

    override fun invoke(): Fragment {
        val fragmentManager = mainFragment.fragmentManager
        val fragment = when (tagIndex) {
            0 -> fragmentManager.findFragmentByTag("TIMER")
            1 -> fragmentManager.findFragmentByTag("WORKOUTS")
            2 -> fragmentManager.findFragmentByTag("HISTORY")
            else -> fragmentManager.findFragmentByTag("SETTINGS")
        }
        // Throws NullPointerException when no fragment carries that tag, so invoke only after the
        // tabs are added.
        return fragment!!
    }
}
