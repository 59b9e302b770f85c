package app.history.navigation

import app.flags.InAppController
import app.navigation.InAppListener
import app.navigation.NavControllerProvider

/** The history tab's navigator: the root nav controller and the subscription screen. */
class HistoryNavigator(
    val navControllerProvider: NavControllerProvider,
    val inAppController: InAppController,
) : InAppListener
