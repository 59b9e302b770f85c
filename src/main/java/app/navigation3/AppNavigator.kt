/*
 * Holds a navigation controller and an in-app controller as an in-app listener.
 */
package app.navigation3

import androidx.navigation.NavController
import app.navigation.InAppListener
import app.flags.InAppController

class AppNavigator(
    val navController: NavController,
    val inAppController: InAppController
) : InAppListener
