/*
 * Implements InAppListener while holding a NavController and an InAppController.
 */
package app.inapp

import androidx.navigation.NavController

import app.flags.InAppController
import app.navigation.InAppListener

class InAppNavigator(
    val navController: NavController,
    val inAppController: InAppController
) : InAppListener
