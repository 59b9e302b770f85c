package app.workout.navigation

import androidx.navigation.NavController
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
    val navController: NavController get() = navControllerProvider.get()
}
