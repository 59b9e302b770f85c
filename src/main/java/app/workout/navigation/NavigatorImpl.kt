package app.workout.navigation

import androidx.navigation.NavController as i_2
import app.flags.InAppController
import app.navigation.InAppListener
import app.navigation.NavControllerProvider

/**
 * The workout detail's navigator: the root nav controller (looked up when used) and the
 * subscription screen.
 */
class NavigatorImpl(
        private val navControllerProvider: NavControllerProvider,
        val inAppController: InAppController
) : InAppListener {
    val navController: i_2 get() = navControllerProvider.get()
}
