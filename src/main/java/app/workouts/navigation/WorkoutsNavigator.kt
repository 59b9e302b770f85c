package app.workouts.navigation

import app.flags.InAppController
import app.navigation.InAppListener
import app.navigation.NavControllerProvider

/** The workouts tab's navigator: the root nav controller and the subscription screen. */
class WorkoutsNavigator(
    val navController: NavControllerProvider,
    val inAppController: InAppController,
) : InAppListener {
    /** Leaves the current screen. */
    fun goBack() {
        navController.get().navigateUp()
    }
}
