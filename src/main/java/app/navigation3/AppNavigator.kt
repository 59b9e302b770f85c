package app.navigation3

import androidx.navigation.NavController as i_2
import app.navigation.InAppListener
import app.flags.InAppController

/**
 * Holds navController and inAppController and implements InAppListener.
 */
class AppNavigator(
    val navController: i_2,
    val inAppController: InAppController
) : InAppListener
