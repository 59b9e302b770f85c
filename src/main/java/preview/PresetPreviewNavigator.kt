package preview

import androidx.navigation.NavController
import app.flags.InAppController
import app.navigation.InAppListener
import app.navigation.NavControllerProvider

/** The preset preview's navigator: the root nav controller (looked up on each use) and the paywall. */
class PresetPreviewNavigator(
    private val navControllerProvider: NavControllerProvider,
    val inAppController: InAppController,
) : InAppListener {
    val navController: NavController get() = navControllerProvider.get()
}
