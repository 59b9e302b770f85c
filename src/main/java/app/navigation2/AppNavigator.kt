/*
 * Bundles the root navigation controller and in-app controller into one object that implements
 * ShowSetsPickerKey.
 */
package app.navigation2

import app.flags.InAppController
import app.navigation.RootNavController
import app.timer.feature.ShowSetsPickerKey

class AppNavigator(
    val rootNavController: RootNavController,
    val inAppController: InAppController,
) : ShowSetsPickerKey
