package app.inapp

import O2.i_2

import app.flags.InAppController
import app.purchase.InAppListener

/**
 * Both dependencies are fixed at construction and cannot be swapped afterwards.
 */
class InAppNavigator(
    val navController: i_2,
    val inAppController: InAppController
) : InAppListener
