package featurednavigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.InAppListener

/**
 * The featured workout screen's navigator: the root nav controller (fetched on first use) and the
 * closer that leaves the screen.
 */
class BraveTiaNavigator(
    val navController: dagger.Lazy<NavController>,
    val closer: Closer,
) : InAppListener {

    /** Leaves [fragment]'s screen through its own nav controller. */
    class Closer(private val fragment: Fragment) {
        fun close() {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
