package app.settings.ui2

import app.analytics2.RequestCallbacks
import app.settings.proto.SettingsController
import app.time2.AppDispatchers

/** The dependencies the settings view model hands to its result handlers and coroutines. */
interface DeleteDialogState {
    val analytics: RequestCallbacks
    val dispatchers: AppDispatchers
    val settingsController: SettingsController
}
