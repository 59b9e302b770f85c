package app.workout.navigation

import O2.i_2
import app.inapp.InAppListener

/**
 * Declares no members of its own; navController is only stored.
 */
class NavigatorImpl(
        private val navController: i_2
) : InAppListener {

}
